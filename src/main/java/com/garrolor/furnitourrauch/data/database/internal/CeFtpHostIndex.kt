/*
 * Gives a converter's column position as its index in the V2 CE field list.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.internal.Touren.Record

internal data object CeFtpHostIndex : (RecordFieldConverter<Record, String>) -> Int
{
	override fun invoke(it: RecordFieldConverter<Record, String>): Int
	{
		// Returns -1 when the converter is not in that list.
		return Touren.Fields.V2.CE.fields.indexOf(it)
	}
}
