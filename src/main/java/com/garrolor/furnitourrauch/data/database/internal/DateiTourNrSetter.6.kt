/*
 * Writes a String into the record's dateiTourNr, changing the passed record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object DateiTourNrSetter : (Entladestellen.Record, String) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: String) {
        r.dateiTourNr = v
    }
}
