/*
 * Maps an Int-valued record field converter to its position in Entladestellen.Fields.V5.fields,
 * returning -1 when the list does not contain it.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

internal data object V5StatusFieldIndex: (RecordFieldConverter<Record, Int>)->Int {
	override fun invoke(fieldConverter: RecordFieldConverter<Record, Int>): Int {
		return Entladestellen.Fields.V5.fields.indexOf(fieldConverter)
	}

}
