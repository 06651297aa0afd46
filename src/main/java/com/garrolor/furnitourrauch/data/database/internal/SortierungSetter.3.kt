/*
 * Writes the given string into a record's sortierung property, replacing the previous value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object SortierungSetter : (Teile.Record, String) -> Unit {
    override fun invoke(r: Teile.Record, v: String) {
        r.sortierung = v
    }
}
