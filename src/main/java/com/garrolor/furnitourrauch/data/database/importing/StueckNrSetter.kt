/*
 * Writes the given Int into a record's stueckNr, changing the passed record in place.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object StueckNrSetter : (ImportPS.Record, Int) -> Unit {
    override fun invoke(r: ImportPS.Record, i: Int) {
        r.stueckNr = i
    }
}
