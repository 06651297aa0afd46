/*
 * Writes the given integer into the ladefolge property of the passed record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object LadefolgeSetter : (Auftraege.Record, Int) -> Unit {
    override fun invoke(r: Auftraege.Record, i: Int) {
        r.ladefolge = i
    }
}
