/*
 * Function object that returns a record's versandzielName1 property unchanged.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object VersandzielName1Getter : (ImportAK.Record) -> String {
    override fun invoke(it: ImportAK.Record): String = it.versandzielName1
}
