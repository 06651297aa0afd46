/*
 * Stores a String into the tourNr property of an Auftraege record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal typealias TourNrSet = (Auftraege.Record, String) -> Unit

private val setTourNr: TourNrSet =
    { r, v -> r.tourNr = v }
