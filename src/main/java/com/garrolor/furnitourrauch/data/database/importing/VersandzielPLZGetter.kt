/*
 * Function object returning a record's versandzielPLZ as stored, kept as a String.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object VersandzielPLZGetter : (ImportAK.Record) -> String {
    override fun invoke(it: ImportAK.Record): String = it.versandzielPLZ
}
