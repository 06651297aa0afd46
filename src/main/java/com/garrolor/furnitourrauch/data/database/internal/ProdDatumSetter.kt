/*
 * Overwrites the record's prodDatum with the given Instant, mutating the record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object ProdDatumSetter : (Auftraege.Record, Instant) -> Unit {
	override fun invoke(record: Auftraege.Record, value: Instant) {
		record.prodDatum = value
	}
}
