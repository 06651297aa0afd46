/*
 * Function object that returns a record's dateiTourNr string as stored.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object DateiTourNrGetter : (Entladestellen.Record) -> String {
    override fun invoke(r: Entladestellen.Record): String {
        return r.dateiTourNr
    }
}
