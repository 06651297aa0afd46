/*
 * Reads the nachlieferung flag of an Entladestellen record as a plain function value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object NachlieferungGetter : (Entladestellen.Record) -> Boolean {
    override fun invoke(r: Entladestellen.Record): Boolean = r.nachlieferung
}
