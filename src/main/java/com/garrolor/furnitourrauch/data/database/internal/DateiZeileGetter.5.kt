/*
 * Returns the dateiZeile integer stored on a given Teile record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TeileDateiZeileGetter : (Teile.Record) -> Int {
    override fun invoke(r: Teile.Record): Int = r.dateiZeile
}
