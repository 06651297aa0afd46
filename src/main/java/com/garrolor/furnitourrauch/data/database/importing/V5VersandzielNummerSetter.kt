package com.garrolor.furnitourrauch.data.database.importing

/**
 * Stores a non-null Int into versandzielNr, so it cannot reset the field to null.
 */
object V5VersandzielNummerSetter : (ImportAK.Record, Int) -> Unit {
    override fun invoke(importAKRecord: ImportAK.Record, value: Int) {
        importAKRecord.versandzielNr = value
    }

}
