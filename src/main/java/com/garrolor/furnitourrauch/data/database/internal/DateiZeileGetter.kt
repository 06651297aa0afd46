/*
 * Reads the dateiZeile Int from an Auftraege record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object DateiZeileGetter : (Auftraege.Record) -> Int {
    override fun invoke(r: Auftraege.Record) = r.dateiZeile
}
