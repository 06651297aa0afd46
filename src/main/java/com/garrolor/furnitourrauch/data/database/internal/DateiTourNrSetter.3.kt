/*
 * Function object storing a string into the dateiTourNr property of an Auftraege record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object DateiTourNrSetter : (Auftraege.Record, String) -> Unit {
    override fun invoke(r: Auftraege.Record, v: String) {
        r.dateiTourNr = v
    }
}
