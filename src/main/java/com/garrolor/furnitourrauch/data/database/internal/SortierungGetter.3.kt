/*
 * Reads a record's sortierung string and returns it unchanged as a function value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object SortierungGetter : (Teile.Record) -> String {
    override fun invoke(r: Teile.Record): String = r.sortierung

}
