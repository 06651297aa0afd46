/*
 * Stores the given non-null string in the record's versandzielStrasse field, replacing any earlier
 * value.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal  object ImportAKV3VersandzielStrasseSetter : (ImportAK.Record, String) -> Unit {
    override fun invoke(record: ImportAK.Record, value: String) { record.versandzielStrasse = value }
}
