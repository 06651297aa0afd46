/*
 * Returns 1 for any record, without reading any of the record's properties.
 */
package com.garrolor.furnitourrauch.data.database.internal

private data object EntladestellenV1TabellenversionGetter : (Entladestellen.Record) -> Int {
    override fun invoke(r: Entladestellen.Record): Int {
        return 1
    }
}
