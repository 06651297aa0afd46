/*
 * Returns a record's teile count as a record-to-Int function.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TeileGetter : (Auftraege.Record) -> Int {
    override fun invoke(
        record: Auftraege.Record
    ): Int {
        return record.teile
    }
}
