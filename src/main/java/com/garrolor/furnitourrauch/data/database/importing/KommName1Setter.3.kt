/*
 * Writes the given string into the record's kommName1 property, replacing any earlier value.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object KommName1Setter : (ImportAK.Record, String) -> Unit
{
    override fun invoke(r: ImportAK.Record, v: String) { r.kommName1 = v }
}
