/*
 * Looks up where the given Instant converter sits in the V1 field list, giving -1 when it is
 * absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import org.threeten.bp.Instant

internal object ProdDatumFieldIndex : (RecordFieldConverter<Auftraege.Record, Instant>) -> Int {
	override fun invoke(converter: RecordFieldConverter<Auftraege.Record, Instant>): Int =
		Auftraege.Fields.V1.fields.indexOf(converter)
}
