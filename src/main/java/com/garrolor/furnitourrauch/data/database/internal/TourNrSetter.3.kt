/*
 * Writes a string into a record's tourNr field through a function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object TourNrSetter : (Auftraege.Record, String) -> Unit {
    override fun invoke(r: Auftraege.Record, v: String) {
        r.tourNr = v
    }
}
