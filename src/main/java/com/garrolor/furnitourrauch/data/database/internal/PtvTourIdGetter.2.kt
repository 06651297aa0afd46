/*
 * Reads the record's ptvTourId, passed around as a plain function value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object PtvTourIdGetter : (Auftraege.Record) -> String {
    override fun invoke(r: Auftraege.Record): String = r.ptvTourId
}
