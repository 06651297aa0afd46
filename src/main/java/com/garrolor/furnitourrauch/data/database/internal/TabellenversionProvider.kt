/*
 * Yields the constant table version 4 for every record, ignoring its contents.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TabellenversionProvider : (Auftraege.Record) -> Int {
    override fun invoke(record: Auftraege.Record): Int = 4
}
