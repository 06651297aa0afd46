/*
 * Reads a record's kundeNr as an Int; only this file can use it.
 */
package com.garrolor.furnitourrauch.data.database.internal

private data object KundeNrGetter : (Auftraege.Record) -> Int {
    override fun invoke(record: Auftraege.Record) = record.kundeNr
}
