/*
 * Function object returning the dateiTourNr string of an Auftraege record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object DateiTourNrGetter : (Auftraege.Record) -> String {
    override fun invoke(r: Auftraege.Record): String = r.dateiTourNr
}
