/*
 * Writes a Boolean into an Entladestellen record's nachlieferung field as a setter function.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object NachlieferungSetter : (Entladestellen.Record, Boolean) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: Boolean) {
        r.nachlieferung = v
    }
}
