/*
 * Stores the given string as the record's tourNr, overwriting the previous one.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object V2CeTourNrSetter : (Touren.Record, String) -> Unit {
    override fun invoke(r: Touren.Record, v: String) {
        r.tourNr = v
    }
}
