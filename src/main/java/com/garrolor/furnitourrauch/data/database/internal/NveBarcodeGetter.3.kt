/*
 * Reads a record's nveBarcode string and returns it unchanged as a function value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object NveBarcodeGetter : (Teile.Record) -> String {
    override fun invoke(r: Teile.Record): String = r.nveBarcode

}
