/*
 * Maps a Boolean converter to its position in the V1 field list, yielding -1 when it is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object StellplatzGesetztFieldIndex : (RecordFieldConverter<Auftraege.Record, Boolean>) -> Int {
	override fun invoke(converter: RecordFieldConverter<Auftraege.Record, Boolean>): Int =
		Auftraege.Fields.V1.fields.indexOf(converter)
}
