package com.garrolor.furnitourrauch.data.database.importing

/**
 * Function object returning the versandzielPLZ string of a given ImportAK.Record.
 */
object V5VersandzielPLZGetter : (ImportAK.Record) -> String {
    override fun invoke(importAKRecord: ImportAK.Record): String {
        return importAKRecord.versandzielPLZ
    }

}
