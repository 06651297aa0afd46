/*
 * Stores the given Int in the record's dateiZeile field, overwriting it.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object DateiZeileSetter: (Teile.Record, Int) -> Unit {
    override fun invoke(r: Teile.Record, v: Int) {
        r.dateiZeile = v
    }
}
