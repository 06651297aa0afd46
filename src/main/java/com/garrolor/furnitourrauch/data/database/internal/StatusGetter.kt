/*
 * Returns the status Int held by an Auftraege record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StatusGetter : (Auftraege.Record) -> Int {
	override fun invoke(record: Auftraege.Record): Int =
		record.status
}
