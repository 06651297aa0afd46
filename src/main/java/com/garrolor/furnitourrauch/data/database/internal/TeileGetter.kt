/*
 * Returns the record's teile value as a nullable Int, passing null through.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TeileGetter : (Auftraege.Record) -> Int? {
	override fun invoke(record: Auftraege.Record): Int? =
		record.teile
}
