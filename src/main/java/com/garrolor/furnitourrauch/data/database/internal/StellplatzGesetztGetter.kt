/*
 * Returns the stellplatzGesetzt flag held by an Auftraege record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StellplatzGesetztGetter : (Auftraege.Record) -> Boolean {
	override fun invoke(record: Auftraege.Record): Boolean =
		record.stellplatzGesetzt
}
