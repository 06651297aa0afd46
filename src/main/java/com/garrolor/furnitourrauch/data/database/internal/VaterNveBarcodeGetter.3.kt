/*
 * Returns the record's vaterNveBarcode string property exactly as stored.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object VaterNveBarcodeGetter : (Teile.Record) -> String {
    override fun invoke(r: Teile.Record) = r.vaterNveBarcode
}
