/*
 * Stores the given non-null string in the record's versandzielName2, replacing any earlier value.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal  object ImportAKV3VersandzielName2Setter : (ImportAK.Record, String) -> Unit {
    override fun invoke(record: ImportAK.Record, value: String) { record.versandzielName2 = value }
}
