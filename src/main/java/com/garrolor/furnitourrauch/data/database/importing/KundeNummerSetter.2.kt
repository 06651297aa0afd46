/*
 * Writes the given Int into a record's kundeNr, replacing the previous number.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object KundeNummerSetter : (ImportAK.Record, Int) -> Unit {
    override fun invoke(r: ImportAK.Record, i: Int) { r.kundeNr = i }
}
