/*
 * Writes the given string into a record's nveBarcode, changing the passed record in place.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object NveBarcodeSetter : (ImportPS.Record, String) -> Unit {
    override fun invoke(r: ImportPS.Record, v: String) {
        r.nveBarcode = v
    }
}
