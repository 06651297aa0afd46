/*
 * Writes the given String into the nveBarcode of an ImportPS.Record, replacing the old value.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal data object ImportPSFieldsV4CompanionNveBarcode2 : (ImportPS.Record, String) -> Unit {
    override fun invoke(r: ImportPS.Record, v: String) {
        r.nveBarcode = v
    }
}
