/*
 * Returns the prodDatum Instant held by an Auftraege record.
 */
package com.garrolor.furnitourrauch.data.database.internal

import org.threeten.bp.Instant

internal object ProdDatumGetter : (Auftraege.Record) -> Instant {
	override fun invoke(record: Auftraege.Record): Instant =
		record.prodDatum
}
