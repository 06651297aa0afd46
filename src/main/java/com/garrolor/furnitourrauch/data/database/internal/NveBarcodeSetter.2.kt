/*
 * Assigns the given string to the record's nveBarcode field, replacing it.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object NveBarcodeSetter: (Teile.Record, String) -> Unit {
    override fun invoke(r: Teile.Record, v: String) {
        r.nveBarcode = v
    }
}
