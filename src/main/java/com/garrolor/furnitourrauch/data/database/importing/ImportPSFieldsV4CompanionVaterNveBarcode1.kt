/*
 * Reads the vaterNveBarcode String of an ImportPS.Record, for use as a getter function.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal data object ImportPSFieldsV4CompanionVaterNveBarcode1 : (ImportPS.Record) -> String {
    override fun invoke(r: ImportPS.Record) = r.vaterNveBarcode
}
