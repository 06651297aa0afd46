/*
 * Stores the given Int as the record's status, replacing its previous value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object EntladestellenCeStatusSetter : (Entladestellen.Record, Int) -> Unit {
    override operator fun invoke(receiver: Entladestellen.Record, p1: Int) {
        receiver.status = p1
    }
}
