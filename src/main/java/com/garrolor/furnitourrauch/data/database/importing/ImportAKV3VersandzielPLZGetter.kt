/*
 * Reads the nullable versandzielPLZ value from an import record, unchanged.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object ImportAKV3VersandzielPLZGetter : (ImportAK.Record) -> String? {
    override fun invoke(record: ImportAK.Record): String? = record.versandzielPLZ
}
