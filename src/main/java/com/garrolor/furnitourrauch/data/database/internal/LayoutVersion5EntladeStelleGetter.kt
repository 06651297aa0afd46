/*
 * Reads the entladeStelle number from a record for the version 5 layout of Auftraege.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record

internal object LayoutVersion5EntladeStelleGetter : (Record) -> Int {
    override fun invoke(r: Record): Int = r.entladeStelle
}
