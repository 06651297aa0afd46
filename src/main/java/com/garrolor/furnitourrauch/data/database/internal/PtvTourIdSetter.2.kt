/*
 * Stores the given String as the record's ptvTourId, overwriting the old value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object PtvTourIdSetter : (Auftraege.Record, String) -> Unit {
    override fun invoke(r: Auftraege.Record, v: String) {
        r.ptvTourId = v
    }
}
