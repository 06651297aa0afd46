/*
 * Reads dateiZeile from an Auftraege record; the result may be null.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object DateiZeileGetter : (Auftraege.Record) -> Int? {
    override fun invoke(r: Auftraege.Record): Int? = r.dateiZeile
}
