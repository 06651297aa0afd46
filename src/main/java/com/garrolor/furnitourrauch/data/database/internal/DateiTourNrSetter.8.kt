/*
 * Stores a String value in the dateiTourNr property of an Entladestellen record.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object DateiTourNrSetter : (Entladestellen.Record, String) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: String) {
        r.dateiTourNr = v
    }
}
