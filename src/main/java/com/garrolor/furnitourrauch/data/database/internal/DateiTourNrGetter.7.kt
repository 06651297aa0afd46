/*
 * Function object returning a record's dateiTourNr as a non-null String.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object DateiTourNrGetter : (Entladestellen.Record) -> String {
    override fun invoke(r: Entladestellen.Record): String {
        return r.dateiTourNr
    }
}
