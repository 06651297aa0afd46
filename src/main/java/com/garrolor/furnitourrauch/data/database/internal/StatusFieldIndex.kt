/*
 * Finds the index of the given Int converter in the V1 field list, or -1 if it is not there.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object StatusFieldIndex : (RecordFieldConverter<Auftraege.Record, Int>) -> Int {
	override fun invoke(converter: RecordFieldConverter<Auftraege.Record, Int>): Int =
		Auftraege.Fields.V1.fields.indexOf(converter)
}
