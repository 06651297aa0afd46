/*
 * Function object that stores an Int into an Auftraege record's kundeNr.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object KundeNrSetter : (Auftraege.Record, Int) -> Unit {
    override fun invoke(r: Auftraege.Record, i: Int) {
        r.kundeNr = i
    }
}
