/*
 * Sets the record's nachlieferung flag to the given Boolean, overwriting its earlier value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object EntladestellenCeNachlieferungSetter : (Entladestellen.Record, Boolean) -> Unit {
    override operator fun invoke(receiver: Entladestellen.Record, p1: Boolean) {
        receiver.nachlieferung = p1
    }
}
