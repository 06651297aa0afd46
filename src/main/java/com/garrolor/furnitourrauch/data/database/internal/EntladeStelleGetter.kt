/*
 * Reads the nullable Int entladeStelle from an Auftraege record, passing null through.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object EntladeStelleGetter : (Auftraege.Record) -> Int? {
    override fun invoke(r: Auftraege.Record) = r.entladeStelle
}
