/*
 * Returns a record's integer teile value for its field.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object EntladestellenTeileGetter : (Entladestellen.Record) -> Int {
    override fun invoke(record: Entladestellen.Record): Int = record.teile
}
