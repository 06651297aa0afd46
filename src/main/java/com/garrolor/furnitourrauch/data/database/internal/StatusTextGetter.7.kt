/*
 * Returns a record's statusText string as the value of its field.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object EntladestellenStatusTextGetter : (Entladestellen.Record) -> String {
    override fun invoke(record: Entladestellen.Record): String = record.statusText
}
