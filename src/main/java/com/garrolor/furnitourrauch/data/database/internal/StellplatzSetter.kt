/*
 * Sets the record's stellplatz to the given String in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StellplatzSetter : (Auftraege.Record, String) -> Unit {
	override fun invoke(record: Auftraege.Record, value: String) {
		record.stellplatz = value
	}
}
