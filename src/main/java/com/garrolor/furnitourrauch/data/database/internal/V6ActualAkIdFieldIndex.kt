/*
 * Gives the position of a UUID-valued record field converter in Entladestellen.Fields.V6.fields,
 * or -1 if that list lacks it.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record
import java.util.UUID

internal data object V6ActualAkIdFieldIndex: (RecordFieldConverter<Record, UUID>)->Int {
	override fun invoke(fieldConverter: RecordFieldConverter<Record, UUID>): Int {
		return Entladestellen.Fields.V6.fields.indexOf(fieldConverter)
	}

}
