/*
 * Replaces the record's status with the given Int, mutating it in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StatusSetter : (Auftraege.Record, Int) -> Unit {
	override fun invoke(record: Auftraege.Record, value: Int) {
		record.status = value
	}
}
