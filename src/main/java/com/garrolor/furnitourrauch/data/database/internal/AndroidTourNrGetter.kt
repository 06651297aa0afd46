/*
 * Reads the record's tourNr string and returns it unchanged, as a getter function.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Touren.Record

internal data object AndroidTourNrGetter : (Record) -> String
{
	override fun invoke(r: Record): String
	{
		return r.tourNr
	}
}
