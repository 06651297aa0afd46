/*
 * Returns a fixed table version of 2 for every record and never reads the record.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Touren.Record

internal data object AndroidTabellenversionGetter : (Record) -> Int?
{
	override fun invoke(record: Record): Int?
	{
		return 2
	}
}
