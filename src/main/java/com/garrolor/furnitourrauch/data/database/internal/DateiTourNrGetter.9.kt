package com.garrolor.furnitourrauch.data.database.internal

/**
 * Reads dateiTourNr from a record as a plain function object.
 */
internal object DateiTourNrGetter : (Teile.Record) -> String {
    override fun invoke(r: Teile.Record): String = r.dateiTourNr
}
