/*
 * Stores an integer into a Teile record's dateiZeile, changing that record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TeileDateiZeileSetter : (Teile.Record, Int) -> Unit {
    override fun invoke(r: Teile.Record, i: Int) { r.dateiZeile = i }
}
