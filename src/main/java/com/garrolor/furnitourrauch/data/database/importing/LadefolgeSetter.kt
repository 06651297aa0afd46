/*
 * Sets a record's ladefolge to the given Int, replacing whatever it held.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object LadefolgeSetter : (ImportAK.Record, Int) -> Unit {
    override fun invoke(r: ImportAK.Record, i: Int) { r.ladefolge = i }
}
