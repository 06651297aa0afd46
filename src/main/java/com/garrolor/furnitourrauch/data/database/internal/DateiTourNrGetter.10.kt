/*
 * Reads the record's dateiTourNr string through the record-to-String function type.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object DateiTourNrGetter: (Teile.Record) -> String {
    override fun invoke(r: Teile.Record) = r.dateiTourNr
}
