/*
 * Reports table version 6 for every record, ignoring the record's contents.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object EntladestellenV6TabellenversionGetter : (Entladestellen.Record) -> Int {
    override fun invoke(record: Entladestellen.Record): Int = 6
}
