/*
 * Returns the stellplatz String held by an Auftraege record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StellplatzGetter : (Auftraege.Record) -> String {
	override fun invoke(record: Auftraege.Record): String =
		record.stellplatz
}
