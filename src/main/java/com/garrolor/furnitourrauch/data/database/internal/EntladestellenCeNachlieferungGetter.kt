/*
 * Returns the record's nachlieferung flag as a Boolean through a callable object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object EntladestellenCeNachlieferungGetter : (Entladestellen.Record) -> Boolean {
    override operator fun invoke(receiver: Entladestellen.Record) = receiver.nachlieferung
}
