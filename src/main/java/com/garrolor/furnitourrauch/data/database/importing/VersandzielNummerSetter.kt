/*
 * Function object that writes the given Int into a record's versandzielNr, mutating the passed
 * record.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object VersandzielNummerSetter : (ImportAK.Record, Int) -> Unit {
    override fun invoke(rec: ImportAK.Record, value: Int) {
        rec.versandzielNr = value
    }
}
