/*
 * Stores the given integer in the record's versandzielNr, replacing any earlier value.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object ImportAKV3VersandzielNummerSetter : (ImportAK.Record, Int) -> Unit {
    override fun invoke(record: ImportAK.Record, value: Int) { record.versandzielNr = value }
}
