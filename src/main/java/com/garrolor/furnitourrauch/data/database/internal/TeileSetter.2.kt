/*
 * Assigns the given Int to a record's teile, changing that record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TeileSetter : (Auftraege.Record, Int) -> Unit {
    override fun invoke(
        record: Auftraege.Record,
        value: Int
    ) {
        record.teile = value
    }
}
