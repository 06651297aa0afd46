/*
 * Assigns the given string to the record's dateiTourNr in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object DateiTourNrSetter: (Teile.Record, String) -> Unit {
    override fun invoke(r: Teile.Record, v: String) {
        r.dateiTourNr = v
    }
}
