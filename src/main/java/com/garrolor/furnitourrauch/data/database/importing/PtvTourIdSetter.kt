/*
 * Assigns the given string to the record's ptvTourId property, overwriting its earlier value.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object PtvTourIdSetter : (ImportAK.Record, String) -> Unit
{
    override fun invoke(r: ImportAK.Record, v: String) { r.ptvTourId = v }
}
