/*
 * Writes a string into the auftragNr property of an ImportPS.Record, replacing its previous value.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object ImportPSAuftragNrSetter : (ImportPS.Record, String) -> Unit {
    override fun invoke(r: ImportPS.Record, v: String)  {
        r.auftragNr = v

    }
}
