/*
 * Reads the nullable versandzielName2 value from an import record, unchanged.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object ImportAKV3VersandzielName2Getter : (ImportAK.Record) -> String? {
    override fun invoke(record: ImportAK.Record): String? = record.versandzielName2
}
