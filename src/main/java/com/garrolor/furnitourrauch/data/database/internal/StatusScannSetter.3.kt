/*
 * Stores the given StatusScanns value in the record's statusScann property.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object StatusScannSetter : (Teile.Record, Teile.StatusScanns) -> Unit {
    override fun invoke(r: Teile.Record, v: Teile.StatusScanns) {
        r.statusScann = v
    }
}
