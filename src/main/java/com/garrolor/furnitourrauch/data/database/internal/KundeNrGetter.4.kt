/*
 * Returns the integer kundeNr of a given Auftraege record as a function value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object KundeNrGetter : (Auftraege.Record) -> Int {
    override fun invoke(r: Auftraege.Record): Int = r.kundeNr
}
