/*
 * Writes the given string into a Teile record's sortierung property, overwriting its previous
 * value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object SortierungSetter : (Teile.Record, String) -> Unit {
    override fun invoke(r: Teile.Record, v: String) {
        r.sortierung = v
    }
}
