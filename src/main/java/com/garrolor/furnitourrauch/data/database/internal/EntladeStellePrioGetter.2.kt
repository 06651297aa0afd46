/*
 * Reads the record's entladeStellePrio as an Int, leaving the record unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object EntladeStellePrioGetter : (Auftraege.Record) -> Int {
    override fun invoke(r: Auftraege.Record) = r.entladeStellePrio
}
