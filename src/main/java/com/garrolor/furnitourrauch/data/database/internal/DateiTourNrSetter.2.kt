/*
 * Stores the given String in the record's dateiTourNr property, overwriting the earlier value.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object DateiTourNrSetter : (Auftraege.Record, String) -> Unit {
    override fun invoke(r: Auftraege.Record, v: String) {
        r.dateiTourNr = v
    }
}
