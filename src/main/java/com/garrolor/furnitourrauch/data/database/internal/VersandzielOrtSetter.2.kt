/*
 * Writes the given string into the record's versandzielOrt property, changing that record in
 * place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object VersandzielOrtSetter : (Auftraege.Record, String) -> Unit {
	override fun invoke(r: Auftraege.Record, v: String) {
		r.versandzielOrt = v
	}
}
