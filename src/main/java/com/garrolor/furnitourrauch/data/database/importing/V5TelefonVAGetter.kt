package com.garrolor.furnitourrauch.data.database.importing

/**
 * Function object returning the telefonVA string of a given ImportAK.Record.
 */
object V5TelefonVAGetter : (ImportAK.Record) -> String {
    override fun invoke(importAKRecord: ImportAK.Record): String {
        return importAKRecord.telefonVA
    }

}
