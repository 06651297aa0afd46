/*
 * Stores the given string as the record's statusText, replacing its previous value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object EntladestellenCeStatusTextSetter : (Entladestellen.Record, String) -> Unit {
    override operator fun invoke(receiver: Entladestellen.Record, p1: String) {
        receiver.statusText = p1
    }
}
