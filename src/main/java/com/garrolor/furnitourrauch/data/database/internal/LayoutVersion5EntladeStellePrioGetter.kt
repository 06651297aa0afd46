/*
 * Reads the entladeStellePrio value from a record for the version 5 layout of Auftraege.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record

internal object LayoutVersion5EntladeStellePrioGetter : (Record) -> Int {
    override fun invoke(r: Record): Int = r.entladeStellePrio
}
