/*
 * Function object that stores a String into the record's kommName1 property.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object KommName1Setter : (ImportAK.Record, String) -> Unit {
    override fun invoke(r: ImportAK.Record, v: String) = r.run { kommName1 = v }
}
