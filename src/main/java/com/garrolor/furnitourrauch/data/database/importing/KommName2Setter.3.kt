/*
 * Assigns the given string to the record's kommName2 property, overwriting the previous value.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object KommName2Setter : (ImportAK.Record, String) -> Unit
{
    override fun invoke(r: ImportAK.Record, v: String) { r.kommName2 = v }
}
