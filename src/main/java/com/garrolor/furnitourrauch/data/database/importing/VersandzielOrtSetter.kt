/*
 * Function object that replaces a record's versandzielOrt with the supplied string, in place.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object VersandzielOrtSetter : (ImportAK.Record, String) -> Unit {
    override fun invoke(rec: ImportAK.Record, value: String) {
        rec.versandzielOrt = value
    }
}
