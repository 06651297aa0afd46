/*
 * Reads the nachlieferung Boolean of an Entladestellen record.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object NachlieferungGetter : (Entladestellen.Record) -> Boolean {
    override fun invoke(r: Entladestellen.Record) = r.nachlieferung
}
