/*
 * Gives the position of an Int field converter within Auftraege.Fields.V2.fields, or -1 when that
 * list lacks it.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal data object VersandzielNrIndexOf : (RecordFieldConverter<Auftraege.Record, Int>) -> Int {
	override fun invoke(it: RecordFieldConverter<Auftraege.Record, Int>) = Auftraege.Fields.V2.fields.indexOf(it)
}
