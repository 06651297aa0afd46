/*
 * Writes the given Int into the record's versandzielNr property, changing that record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object VersandzielNrSetter : (Auftraege.Record, Int) -> Unit {
	override fun invoke(r: Auftraege.Record, i: Int) {
		r.versandzielNr = i
	}
}
