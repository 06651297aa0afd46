/*
 * Stores the given Int in the record's entladeStellePrio property, overwriting the earlier value.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object EntladeStellePrioSetter : (Auftraege.Record, Int) -> Unit {
    override fun invoke(r: Auftraege.Record, v: Int) {
        r.entladeStellePrio = v
    }
}
