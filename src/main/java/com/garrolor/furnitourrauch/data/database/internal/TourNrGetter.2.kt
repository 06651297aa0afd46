/*
 * Returns the tourNr string of a record as a record-to-String function.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TourNrGetter : (Auftraege.Record) -> String {
    override fun invoke(
        record: Auftraege.Record
    ): String {
        return record.tourNr
    }
}
