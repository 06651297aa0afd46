/*
 * Stores the given string as the record's tourNr, changing the record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object TourenFieldsV1CompanionTourNr2 : (Touren.Record, String) -> Unit {
    override fun invoke(r: Touren.Record, v: String) {
        r.tourNr = v
    }
}
