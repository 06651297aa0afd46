package com.garrolor.furnitourrauch.data.database.importing

/**
 * Function object returning the versandzielName2 string of a given ImportAK.Record.
 */
object V5VersandzielName2Getter : (ImportAK.Record) -> String {
    override fun invoke(importAKRecord: ImportAK.Record): String {
        return importAKRecord.versandzielName2
    }

}
