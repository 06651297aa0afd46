/*
 * Stores a string into a record's auftragNr, overwriting its previous value.
 */
package com.garrolor.furnitourrauch.data.database.importing

object AuftragNrSetter : (ImportPS.Record, String) -> Unit {
    override fun invoke(r: ImportPS.Record, v: String) {
        r.auftragNr = v
    }
}
