package com.garrolor.furnitourrauch.data.database.importing

/**
 * Function object writing the given string into versandzielName1, mutating the record in place.
 */
object V5VersandzielName1Setter : (ImportAK.Record, String) -> Unit {
    override fun invoke(importAKRecord: ImportAK.Record, value: String) {
        importAKRecord.versandzielName1 = value
    }

}
