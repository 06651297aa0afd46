/*
 * Reads the nullable versandzielStrasse value from an import record, without any change.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object ImportAKV3VersandzielStrasseGetter : (ImportAK.Record) -> String? {
    override fun invoke(record: ImportAK.Record): String? = record.versandzielStrasse
}
