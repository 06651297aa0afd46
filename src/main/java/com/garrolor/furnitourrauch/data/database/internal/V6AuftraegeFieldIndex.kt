/*
 * Returns where an Int-valued converter appears in Entladestellen.Fields.V6.fields, or -1 when it
 * is absent from that list.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

internal data object V6AuftraegeFieldIndex: (RecordFieldConverter<Record, Int>)->Int {
	override fun invoke(fieldConverter: RecordFieldConverter<Record, Int>): Int {
		return Entladestellen.Fields.V6.fields.indexOf(fieldConverter)
	}

}
