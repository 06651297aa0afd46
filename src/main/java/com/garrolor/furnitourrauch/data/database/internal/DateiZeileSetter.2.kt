/*
 * Stores the given Int in the record's dateiZeile property, overwriting the earlier value.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object DateiZeileSetter : (Auftraege.Record, Int) -> Unit {
    override fun invoke(r: Auftraege.Record, v: Int) {
        r.dateiZeile = v
    }
}
