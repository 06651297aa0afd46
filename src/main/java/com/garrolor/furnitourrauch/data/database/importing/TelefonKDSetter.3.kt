/*
 * Writes the given string into the record's telefonKD property, replacing any earlier value.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object TelefonKDSetter : (ImportAK.Record, String) -> Unit
{
    override fun invoke(r: ImportAK.Record, v: String) { r.telefonKD = v }
}
