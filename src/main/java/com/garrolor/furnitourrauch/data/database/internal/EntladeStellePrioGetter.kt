/*
 * Reads a record's entladeStellePrio; it is private, so only this file can reference it.
 */
package com.garrolor.furnitourrauch.data.database.internal

private data object EntladeStellePrioGetter : (Auftraege.Record) -> Int {
    override fun invoke(record: Auftraege.Record) = record.entladeStellePrio
}
