/*
 * Writes the given string into the record's tourNr property, changing that record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object TourNrSetter : (Auftraege.Record, String) -> Unit {
	override fun invoke(r: Auftraege.Record, v: String) {
		r.tourNr = v
	}
}
