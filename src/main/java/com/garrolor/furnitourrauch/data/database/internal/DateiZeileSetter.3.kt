/*
 * Stores an Int into dateiZeile; this setter takes only non-null values, although the getter can
 * return null.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object DateiZeileSetter : (Auftraege.Record, Int) -> Unit {
    override fun invoke(r: Auftraege.Record, i: Int) {
        r.dateiZeile = i
    }
}
