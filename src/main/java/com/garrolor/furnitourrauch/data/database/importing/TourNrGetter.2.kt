/*
 * Returns a record's tourNr string, leaving the record untouched.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object TourNrGetter : (ImportAK.Record) -> String {
    override fun invoke(r: ImportAK.Record) = r.tourNr
}
