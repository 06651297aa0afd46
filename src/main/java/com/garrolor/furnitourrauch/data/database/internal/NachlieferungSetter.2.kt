/*
 * Stores the given Boolean into the record's nachlieferung field, changing that record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object NachlieferungSetter : (Entladestellen.Record, Boolean) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: Boolean) {
        r.nachlieferung = v
    }
}
