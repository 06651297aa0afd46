/*
 * Returns the ladefolge Int held by an Auftraege record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object LadefolgeGetter : (Auftraege.Record) -> Int {
	override fun invoke(record: Auftraege.Record): Int =
		record.ladefolge
}
