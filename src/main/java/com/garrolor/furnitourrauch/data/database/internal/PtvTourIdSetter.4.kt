/*
 * Stores the given string into the record's ptvTourId field, changing that record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object EntladestellenPtvTourIdSetter : (Entladestellen.Record, String) -> Unit {
    override fun invoke(r: Entladestellen.Record, v: String) {
        r.ptvTourId = v
    }
}
