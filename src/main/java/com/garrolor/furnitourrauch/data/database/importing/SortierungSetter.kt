/*
 * Writes the given string into a record's sortierung, changing the passed record in place.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object SortierungSetter : (ImportPS.Record, String) -> Unit {
    override fun invoke(r: ImportPS.Record, v: String) {
        r.sortierung = v
    }
}
