/*
 * Sets the record's statusText to the given String in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StatusTextSetter : (Auftraege.Record, String) -> Unit {
	override fun invoke(record: Auftraege.Record, value: String) {
		record.statusText = value
	}
}
