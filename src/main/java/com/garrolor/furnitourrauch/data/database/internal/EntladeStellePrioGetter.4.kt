/*
 * Reads the nullable entladeStellePrio value of an Auftraege record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object EntladeStellePrioGetter : (Auftraege.Record) -> Int? {
    override fun invoke(r: Auftraege.Record): Int? = r.entladeStellePrio
}
