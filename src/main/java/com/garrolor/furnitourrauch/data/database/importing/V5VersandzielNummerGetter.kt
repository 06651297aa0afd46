package com.garrolor.furnitourrauch.data.database.importing

/**
 * Returns the record's nullable versandzielNr, so callers must handle a null number.
 */
object V5VersandzielNummerGetter : (ImportAK.Record) -> Int? {
    override fun invoke(importAKRecord: ImportAK.Record): Int? {
        return importAKRecord.versandzielNr
    }

}
