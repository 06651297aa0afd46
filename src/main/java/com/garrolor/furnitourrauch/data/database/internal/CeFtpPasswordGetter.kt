/*
 * Returns an empty string for this CE column whatever the record holds.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Touren.Record

internal data object CeFtpPasswordGetter : (Record) -> String
{
	override fun invoke(record: Record): String
	{
		return ""
	}
}
