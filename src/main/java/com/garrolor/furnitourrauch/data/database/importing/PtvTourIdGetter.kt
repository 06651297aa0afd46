/*
 * Reads the record's ptvTourId string and exposes it as a single-argument function object.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object PtvTourIdGetter : (ImportAK.Record) -> String
{
    override fun invoke(r: ImportAK.Record): String = r.ptvTourId
}
