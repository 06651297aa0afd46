package com.garrolor.furnitourrauch.data.database.importing

/**
 * Function object writing the given string into versandzielPLZ, mutating the record in place.
 */
object V5VersandzielPLZSetter : (ImportAK.Record, String) -> Unit {
    override fun invoke(importAKRecord: ImportAK.Record, value: String) {
        importAKRecord.versandzielPLZ = value
    }

}
