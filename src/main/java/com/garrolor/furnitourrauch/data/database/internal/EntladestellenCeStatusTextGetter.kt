/*
 * Returns the record's statusText string unchanged, as a callable object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object EntladestellenCeStatusTextGetter : (Entladestellen.Record) -> String {
    override operator fun invoke(receiver: Entladestellen.Record) = receiver.statusText
}
