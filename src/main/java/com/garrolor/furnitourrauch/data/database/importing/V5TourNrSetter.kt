package com.garrolor.furnitourrauch.data.database.importing

/**
 * Function object writing the given string into tourNr, mutating the record in place.
 */
object V5TourNrSetter : (ImportAK.Record, String) -> Unit {
    override fun invoke(importAKRecord: ImportAK.Record, value: String) {
        importAKRecord.tourNr = value
    }

}
