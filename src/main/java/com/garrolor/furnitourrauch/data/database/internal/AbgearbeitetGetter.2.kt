/*
 * Reads a record's processed flag from its content state, as a function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object EntladestellenAbgearbeitetGetter : (Entladestellen.Record) -> Boolean {
    override fun invoke(record: Entladestellen.Record): Boolean = record.contentState.isVerarbeitet
}
