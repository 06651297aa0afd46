/*
 * Reads the record's dateiZeile as an Int, leaving the record unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object DateiZeileGetter : (Auftraege.Record) -> Int {
    override fun invoke(r: Auftraege.Record) = r.dateiZeile
}
