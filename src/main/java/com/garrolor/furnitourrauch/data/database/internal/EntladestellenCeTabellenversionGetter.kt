/*
 * Ignores the record's contents and always returns 4, whatever values the record holds.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object EntladestellenCeTabellenversionGetter : (Entladestellen.Record) -> Int {
    override operator fun invoke(record: Entladestellen.Record): Int {
        return 4
    }
}
