/*
 * Overwrites a record's dateiTourNr with the given String.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object DateiTourNrSetter : (Auftraege.Record, String) -> Unit {
    override fun invoke(r: Auftraege.Record, v: String) {
        r.dateiTourNr = v
    }
}
