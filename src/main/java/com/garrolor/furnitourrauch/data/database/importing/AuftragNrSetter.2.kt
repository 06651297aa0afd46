/*
 * Function object that writes a String into the record's auftragNr property.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object AuftragNrSetter : (ImportAK.Record, String) -> Unit {
    override fun invoke(r: ImportAK.Record, v: String) = r.run { auftragNr = v }
}
