/*
 * Reads the integer versandzielNr from an import record; it is never null.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object ImportAKV3VersandzielNummerGetter : (ImportAK.Record) -> Int {
    override fun invoke(record: ImportAK.Record): Int = record.versandzielNr
}
