/*
 * Reads the nveBarcode String of an ImportPS.Record, for use as a getter function.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal data object ImportPSFieldsV4CompanionNveBarcode1 : (ImportPS.Record) -> String {
    override fun invoke(r: ImportPS.Record) = r.nveBarcode
}
