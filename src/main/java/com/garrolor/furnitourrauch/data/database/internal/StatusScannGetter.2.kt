/*
 * Reads the statusScann value of a Teile record as a function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StatusScannGetter : (Teile.Record) -> Teile.StatusScanns {
    override fun invoke(r: Teile.Record) = r.statusScann
}
