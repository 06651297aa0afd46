/*
 * Returns the record's Int status unchanged, as a callable object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object EntladestellenCeStatusGetter : (Entladestellen.Record) -> Int {
    override operator fun invoke(receiver: Entladestellen.Record) = receiver.status
}
