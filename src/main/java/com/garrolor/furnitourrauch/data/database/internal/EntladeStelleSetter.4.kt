/*
 * Assigns a non-null Int to entladeStelle, although its getter may still return null.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object EntladeStelleSetter : (Auftraege.Record, Int) -> Unit {
    override fun invoke(r: Auftraege.Record, i: Int) {
        r.entladeStelle = i
    }
}
