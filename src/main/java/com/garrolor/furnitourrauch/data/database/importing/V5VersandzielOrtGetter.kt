package com.garrolor.furnitourrauch.data.database.importing

/**
 * Function object returning the versandzielOrt string of a given ImportAK.Record.
 */
object V5VersandzielOrtGetter : (ImportAK.Record) -> String {
    override fun invoke(importAKRecord: ImportAK.Record): String {
        return importAKRecord.versandzielOrt
    }

}
