/*
 * Writes the given string into the record's versandzielName2 property, changing that record in
 * place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object VersandzielName2Setter : (Auftraege.Record, String) -> Unit {
	override fun invoke(r: Auftraege.Record, v: String) {
		r.versandzielName2 = v
	}
}
