/*
 * Writes the given string into the record's versandzielName1 property, changing that record in
 * place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object VersandzielName1Setter : (Auftraege.Record, String) -> Unit {
	override fun invoke(r: Auftraege.Record, v: String) {
		r.versandzielName1 = v
	}
}
