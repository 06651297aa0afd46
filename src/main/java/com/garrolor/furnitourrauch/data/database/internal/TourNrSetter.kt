/*
 * Stores the given String in a Record's tourNr property, replacing its earlier value.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record

private object TourNrSetter : (Record, String) -> Unit {
    override fun invoke(r: Record, v: String) {
        r.tourNr = v
    }
}
