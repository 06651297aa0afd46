/*
 * Sets the record's stellplatzGesetzt flag to the given Boolean, mutating it in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StellplatzGesetztSetter : (Auftraege.Record, Boolean) -> Unit {
	override fun invoke(record: Auftraege.Record, value: Boolean) {
		record.stellplatzGesetzt = value
	}
}
