/*
 * Writes the given integer into the kundeNr property of the passed record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object KundeNrSetter : (Auftraege.Record, Int) -> Unit {
    override fun invoke(r: Auftraege.Record, i: Int) {
        r.kundeNr = i
    }
}
