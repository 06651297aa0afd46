/*
 * Function object that sets a record's versandzielPLZ to the given string, mutating that record.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object VersandzielPLZSetter : (ImportAK.Record, String) -> Unit {
    override fun invoke(rec: ImportAK.Record, value: String) {
        rec.versandzielPLZ = value
    }
}
