package com.garrolor.furnitourrauch.data.database.importing

/**
 * Function object writing the given string into telefonVA, mutating the record in place.
 */
object V5TelefonVASetter : (ImportAK.Record, String) -> Unit {
    override fun invoke(importAKRecord: ImportAK.Record, value: String) {
        importAKRecord.telefonVA = value
    }

}
