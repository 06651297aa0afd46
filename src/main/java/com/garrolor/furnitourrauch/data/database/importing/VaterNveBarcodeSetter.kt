/*
 * Writes the given string into a record's vaterNveBarcode, changing the passed record in place.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object VaterNveBarcodeSetter : (ImportPS.Record, String) -> Unit {
    override fun invoke(r: ImportPS.Record, v: String) {
        r.vaterNveBarcode = v
    }
}
