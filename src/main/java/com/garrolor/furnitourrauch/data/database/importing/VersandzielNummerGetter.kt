/*
 * Function object yielding a record's versandzielNr as an Int, read directly.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object VersandzielNummerGetter : (ImportAK.Record) -> Int {
    override fun invoke(it: ImportAK.Record): Int = it.versandzielNr
}
