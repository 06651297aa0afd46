/*
 * Stores the given Int into the record's ladefolge property in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object LadefolgeSetter : (Auftraege.Record, Int) -> Unit {
	override fun invoke(record: Auftraege.Record, value: Int) {
		record.ladefolge = value
	}
}
