/*
 * Reads the record's entladeStelle as an Int, leaving the record unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object EntladeStelleGetter : (Auftraege.Record) -> Int {
    override fun invoke(r: Auftraege.Record) = r.entladeStelle
}
