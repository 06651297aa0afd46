/*
 * Function object that stores an Int into an Auftraege record's ladefolge.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object LadefolgeSetter : (Auftraege.Record, Int) -> Unit {
    override fun invoke(r: Auftraege.Record, i: Int) {
        r.ladefolge = i
    }
}
