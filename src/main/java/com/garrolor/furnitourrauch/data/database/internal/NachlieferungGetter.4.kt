/*
 * Returns an Entladestellen record's nachlieferung flag as a getter function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object NachlieferungGetter : (Entladestellen.Record) -> Boolean {
    override fun invoke(r: Entladestellen.Record) = r.nachlieferung
}
