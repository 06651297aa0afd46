package com.garrolor.furnitourrauch.data.database.importing

/**
 * Function object returning the versandzielStrasse string of a given ImportAK.Record.
 */
object V5VersandzielStrasseGetter : (ImportAK.Record) -> String {
    override fun invoke(importAKRecord: ImportAK.Record): String {
        return importAKRecord.versandzielStrasse
    }

}
