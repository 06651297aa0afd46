/*
 * Returns the record's dateiZeile integer through the function-type interface.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object DateiZeileGetter: (Teile.Record) -> Int {
    override fun invoke(r: Teile.Record) = r.dateiZeile
}
