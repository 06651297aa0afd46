/*
 * Stores the given Int in the record's entladeStelle property, overwriting the earlier value.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object EntladeStelleSetter : (Auftraege.Record, Int) -> Unit {
    override fun invoke(r: Auftraege.Record, v: Int) {
        r.entladeStelle = v
    }
}
