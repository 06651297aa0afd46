/*
 * Function object that stores the given string as the record's dateiTourNr, in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object DateiTourNrSetter : (Entladestellen.Record, String) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: String) {
        r.dateiTourNr = v
    }
}
