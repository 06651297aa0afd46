/*
 * Writes the given string into the record's versandzielStrasse property, changing that record in
 * place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object VersandzielStrasseSetter : (Auftraege.Record, String) -> Unit {
	override fun invoke(r: Auftraege.Record, v: String) {
		r.versandzielStrasse = v
	}
}
