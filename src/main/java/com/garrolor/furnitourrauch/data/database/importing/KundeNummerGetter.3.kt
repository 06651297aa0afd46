/*
 * Reads the record's kundeNr integer and exposes it as a single-argument function object.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object KundeNummerGetter : (ImportAK.Record) -> Int
{
    override fun invoke(r: ImportAK.Record): Int = r.kundeNr
}
