/*
 * Maps a String converter to its position in the V1 field list, yielding -1 for an unknown
 * converter.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object StellplatzFieldIndex : (RecordFieldConverter<Auftraege.Record, String>) -> Int {
	override fun invoke(converter: RecordFieldConverter<Auftraege.Record, String>): Int =
		Auftraege.Fields.V1.fields.indexOf(converter)
}
