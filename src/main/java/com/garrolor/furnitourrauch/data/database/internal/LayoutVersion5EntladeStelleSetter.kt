/*
 * Stores the given Int as the record's entladeStelle, overwriting the previous value in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record

internal object LayoutVersion5EntladeStelleSetter : (Record, Int) -> Unit {
    override fun invoke(r: Record, v: Int) { r.entladeStelle = v }
}
