/*
 * Writes the given string into a Teile record's vaterNveBarcode property, replacing its value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object VaterNveBarcodeSetter : (Teile.Record, String) -> Unit {
    override fun invoke(r: Teile.Record, v: String) {
        r.vaterNveBarcode = v
    }
}
