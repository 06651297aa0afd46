/*
 * Returns the Int held in the given Record's entladeStelle property, read directly.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record

internal data object EntladeStelleGetter : (Record) -> Int {
    override fun invoke(r: Record) = r.entladeStelle
}
