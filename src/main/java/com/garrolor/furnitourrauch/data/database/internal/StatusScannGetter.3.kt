/*
 * Reads a record's statusScann, typed Teile.StatusScanns, and returns it as a function value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StatusScannGetter : (Teile.Record) -> Teile.StatusScanns {
    override fun invoke(r: Teile.Record): Teile.StatusScanns = r.statusScann

}
