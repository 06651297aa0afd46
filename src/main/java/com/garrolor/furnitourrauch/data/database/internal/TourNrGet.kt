/*
 * Reads the tourNr of an Auftraege record as a String.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal typealias TourNrGet = (Auftraege.Record) -> String

private val getTourNr: TourNrGet =
    { r -> r.tourNr }
