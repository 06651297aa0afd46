/*
 * Returns the statusText String held by an Auftraege record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StatusTextGetter : (Auftraege.Record) -> String {
	override fun invoke(record: Auftraege.Record): String =
		record.statusText
}
