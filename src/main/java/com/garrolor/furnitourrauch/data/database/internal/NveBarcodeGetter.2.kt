/*
 * Returns the record's nveBarcode string as a callable function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object NveBarcodeGetter: (Teile.Record) -> String {
    override fun invoke(r: Teile.Record) = r.nveBarcode
}
