/*
 * Returns a record's integer status as the value of its field.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object EntladestellenStatusGetter : (Entladestellen.Record) -> Int {
    override fun invoke(record: Entladestellen.Record): Int = record.status
}
