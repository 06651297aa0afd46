/*
 * Stores an Int as a record's entladeStelle, changing the given record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

private data object EntladeStelleSetter : (Auftraege.Record, Int) -> Unit {
    override fun invoke(record: Auftraege.Record, value: Int) { record.entladeStelle = value }
}
