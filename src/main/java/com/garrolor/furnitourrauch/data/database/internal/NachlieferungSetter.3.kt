/*
 * Stores a Boolean in the nachlieferung property of an Entladestellen record.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object NachlieferungSetter : (Entladestellen.Record, Boolean) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: Boolean) {
        r.nachlieferung = v
    }
}
