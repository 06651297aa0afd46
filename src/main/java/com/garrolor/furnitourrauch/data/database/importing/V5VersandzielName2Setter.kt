package com.garrolor.furnitourrauch.data.database.importing

/**
 * Function object writing the given string into versandzielName2, mutating the record in place.
 */
object V5VersandzielName2Setter : (ImportAK.Record, String) -> Unit {
    override fun invoke(importAKRecord: ImportAK.Record, value: String) {
        importAKRecord.versandzielName2 = value
    }

}
