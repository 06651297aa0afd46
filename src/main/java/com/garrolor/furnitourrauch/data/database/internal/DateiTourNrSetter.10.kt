/*
 * Assigns a string to a Teile record's dateiTourNr, changing that record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TeileDateiTourNrSetter : (Teile.Record, String) -> Unit {
    override fun invoke(r: Teile.Record, v: String) { r.dateiTourNr = v }
}
