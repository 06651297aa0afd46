/*
 * Gives a converter's column position as its index in Touren.Fields.V2.Android.fields.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.internal.Touren.Record

internal data object AndroidTabellenversionIndex : (RecordFieldConverter<Record, Int>) -> Int
{
	override fun invoke(it: RecordFieldConverter<Record, Int>): Int
	{
		// Returns -1 if the converter is not in that list.
		return Touren.Fields.V2.Android.fields.indexOf(it)
	}
}
