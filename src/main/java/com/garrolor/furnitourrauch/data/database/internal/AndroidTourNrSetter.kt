/*
 * Writes the given string into the record's tourNr, changing the record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Touren.Record

internal data object AndroidTourNrSetter : (Record, String) -> Unit
{
	override fun invoke(r: Record, v: String)
	{
		r.tourNr = v
	}
}
