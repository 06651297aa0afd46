/*
 * Function object that assigns a given String to an ImportAK.Record's auftragNr property.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object AuftragNrSetter : (ImportAK.Record, String) -> Unit {
    override fun invoke(r: ImportAK.Record, v: String) {
        r.auftragNr = v
    }
}
