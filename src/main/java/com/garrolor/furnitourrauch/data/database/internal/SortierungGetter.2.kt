/*
 * Reads the sortierung string of a Teile record, packaged as a singleton function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object SortierungGetter : (Teile.Record) -> String {
    override fun invoke(r: Teile.Record) = r.sortierung
}
