/*
 * Reads a record's tourNr string as a function object usable by converters.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object TourNrStringGetter : (Auftraege.Record) -> String {
    override fun invoke(r: Auftraege.Record) = r.tourNr
}
