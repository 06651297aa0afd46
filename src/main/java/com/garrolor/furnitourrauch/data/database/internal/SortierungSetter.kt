/*
 * Writes the given string into the record's sortierung property, overwriting what was there.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object SortierungSetter : (Teile.Record, String) -> Unit by { r, v -> r.sortierung = v }
