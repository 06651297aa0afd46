/*
 * Overwrites a record's dateiZeile with the given Int value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object DateiZeileSetter : (Auftraege.Record, Int) -> Unit {
    override fun invoke(r: Auftraege.Record, value: Int) {
        r.dateiZeile = value
    }
}
