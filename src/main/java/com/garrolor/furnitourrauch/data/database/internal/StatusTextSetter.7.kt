/*
 * Assigns a string to a record's statusText; the counterpart of EntladestellenStatusTextGetter.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object EntladestellenStatusTextSetter : (Entladestellen.Record, String) -> Unit {
    override fun invoke(record: Entladestellen.Record, statusText: String) {
        record.statusText = statusText
    }
}
