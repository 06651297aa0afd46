/*
 * Returns the nveBarcode string held by a given Teile record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object NveBarcodeGetter : (Teile.Record) -> String {
    override fun invoke(r: Teile.Record): String = r.nveBarcode
}
