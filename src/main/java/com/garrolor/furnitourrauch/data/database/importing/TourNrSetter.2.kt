/*
 * Writes the given string into a record's tourNr, replacing the earlier value.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object TourNrSetter : (ImportAK.Record, String) -> Unit {
    override fun invoke(r: ImportAK.Record, v: String) { r.tourNr = v }
}
