package com.garrolor.furnitourrauch.data.database.importing

/**
 * Function object writing the given string into versandzielOrt, mutating the record in place.
 */
object V5VersandzielOrtSetter : (ImportAK.Record, String) -> Unit {
    override fun invoke(importAKRecord: ImportAK.Record, value: String) {
        importAKRecord.versandzielOrt = value
    }

}
