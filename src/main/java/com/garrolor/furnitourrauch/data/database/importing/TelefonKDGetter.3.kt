/*
 * Reads the record's telefonKD string and exposes it as a single-argument function object.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object TelefonKDGetter : (ImportAK.Record) -> String
{
    override fun invoke(r: ImportAK.Record): String = r.telefonKD
}
