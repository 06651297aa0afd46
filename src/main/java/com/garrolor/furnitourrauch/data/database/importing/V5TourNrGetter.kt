package com.garrolor.furnitourrauch.data.database.importing

/**
 * Function object returning the tourNr string of a given ImportAK.Record.
 */
object V5TourNrGetter : (ImportAK.Record) -> String {
    override fun invoke(importAKRecord: ImportAK.Record): String {
        return importAKRecord.tourNr
    }

}
