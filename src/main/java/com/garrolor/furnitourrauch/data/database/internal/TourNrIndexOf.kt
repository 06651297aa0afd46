/*
 * Gives the position of a String field converter within Auftraege.Fields.V2.fields, or -1 when
 * that list lacks it.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal data object TourNrIndexOf : (RecordFieldConverter<Auftraege.Record, String>) -> Int {
	override fun invoke(it: RecordFieldConverter<Auftraege.Record, String>) = Auftraege.Fields.V2.fields.indexOf(it)
}
