/*
 * Reads the record's kommName2 string and exposes it as a single-argument function object.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object KommName2Getter : (ImportAK.Record) -> String
{
    override fun invoke(r: ImportAK.Record): String = r.kommName2
}
