/*
 * Assigns the given string to the record's vaterNveBarcode property directly.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object VaterNveBarcodeSetter : (Teile.Record, String) -> Unit {
    override fun invoke(r: Teile.Record, v: String) {
        r.vaterNveBarcode = v
    }
}
