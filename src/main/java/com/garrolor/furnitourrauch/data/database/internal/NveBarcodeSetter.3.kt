/*
 * Writes the given string into a record's nveBarcode property, replacing the previous value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object NveBarcodeSetter : (Teile.Record, String) -> Unit {
    override fun invoke(r: Teile.Record, v: String) {
        r.nveBarcode = v
    }
}
