package com.garrolor.furnitourrauch.data.database.importing

/**
 * Function object returning the versandzielName1 string of a given ImportAK.Record.
 */
object V5VersandzielName1Getter : (ImportAK.Record) -> String {
    override fun invoke(importAKRecord: ImportAK.Record): String {
        return importAKRecord.versandzielName1
    }

}
