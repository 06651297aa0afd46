/*
 * Stores the given Teile.StatusScanns value in a record's statusScann property, replacing the old
 * one.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StatusScannSetter : (Teile.Record, Teile.StatusScanns) -> Unit {
    override fun invoke(r: Teile.Record, v: Teile.StatusScanns) {
        r.statusScann = v
    }
}
