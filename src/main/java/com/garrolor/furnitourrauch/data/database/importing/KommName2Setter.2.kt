/*
 * Stores the given string in a record's kommName2, replacing any earlier value.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object KommName2Setter : (ImportAK.Record, String) -> Unit {
    override fun invoke(r: ImportAK.Record, v: String) { r.kommName2 = v }
}
