/*
 * Reads the nullable versandzielOrt value from an import record, unchanged.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object ImportAKV3VersandzielOrtGetter : (ImportAK.Record) -> String? {
    override fun invoke(record: ImportAK.Record): String? = record.versandzielOrt
}
