/*
 * Gives the index of the given String converter in the V1 field list, or -1 when it is not found.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object StatusTextFieldIndex : (RecordFieldConverter<Auftraege.Record, String>) -> Int {
	override fun invoke(converter: RecordFieldConverter<Auftraege.Record, String>): Int =
		Auftraege.Fields.V1.fields.indexOf(converter)
}
