/*
 * Assigns an Int to a record's kundeNr, changing the record directly.
 */
package com.garrolor.furnitourrauch.data.database.internal

private data object AuftraegeKundeNrSetter : (Auftraege.Record, Int) -> Unit {
    override fun invoke(record: Auftraege.Record, value: Int) { record.kundeNr = value }
}
