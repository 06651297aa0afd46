/*
 * Reads dateiTourNr from a record, so it can be passed as a getter function.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object DateiTourNrGetter : (Entladestellen.Record) -> String {
    override fun invoke(r: Entladestellen.Record) = r.dateiTourNr
}
