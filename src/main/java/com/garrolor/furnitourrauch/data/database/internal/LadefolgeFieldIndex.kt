/*
 * Finds where the given Int converter sits in the V1 field list, giving -1 if it is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object LadefolgeFieldIndex : (RecordFieldConverter<Auftraege.Record, Int>) -> Int {
	override fun invoke(converter: RecordFieldConverter<Auftraege.Record, Int>): Int =
		Auftraege.Fields.V1.fields.indexOf(converter)
}
