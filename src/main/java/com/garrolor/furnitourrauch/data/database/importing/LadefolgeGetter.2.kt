/*
 * Reads the record's ladefolge integer and exposes it as a single-argument function object.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object LadefolgeGetter : (ImportAK.Record) -> Int
{
    override fun invoke(r: ImportAK.Record): Int = r.ladefolge
}
