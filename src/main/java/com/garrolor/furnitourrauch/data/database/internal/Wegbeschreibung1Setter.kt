/*
 * Writes the given string into the record's wegbeschreibung1 property, changing that record in
 * place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object Wegbeschreibung1Setter : (Auftraege.Record, String) -> Unit {
	override fun invoke(r: Auftraege.Record, v: String) {
		r.wegbeschreibung1 = v
	}
}
