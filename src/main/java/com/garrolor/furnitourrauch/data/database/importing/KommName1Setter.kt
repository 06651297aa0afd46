/*
 * Function object that assigns a given String to an ImportAK.Record's kommName1 property.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object KommName1Setter : (ImportAK.Record, String) -> Unit {
    override fun invoke(r: ImportAK.Record, v: String) {
        r.kommName1 = v
    }
}
