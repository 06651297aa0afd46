/*
 * Writes the given string into the record's versandzielPLZ property, changing that record in
 * place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object VersandzielPLZSetter : (Auftraege.Record, String) -> Unit {
	override fun invoke(r: Auftraege.Record, v: String) {
		r.versandzielPLZ = v
	}
}
