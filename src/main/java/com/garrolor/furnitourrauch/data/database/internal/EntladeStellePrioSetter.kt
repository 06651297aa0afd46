/*
 * Writes an Int into a record's entladeStellePrio, replacing the previous value in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

private data object EntladeStellePrioSetter : (Auftraege.Record, Int) -> Unit {
    override fun invoke(record: Auftraege.Record, value: Int) { record.entladeStellePrio = value }
}
