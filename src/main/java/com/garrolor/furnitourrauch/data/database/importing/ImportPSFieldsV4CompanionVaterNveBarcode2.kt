/*
 * Writes the given String into the vaterNveBarcode of an ImportPS.Record, replacing whatever it
 * held before.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal data object ImportPSFieldsV4CompanionVaterNveBarcode2 : (ImportPS.Record, String) -> Unit {
    override fun invoke(r: ImportPS.Record, v: String) {
        r.vaterNveBarcode = v
    }
}
