/*
 * Returns the record's verladequalitaetBewertung as a nullable Int and passes a null value through
 * unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Touren.Record

internal data object AndroidVerladequalitaetBewertungGetter : (Record) -> Int?
{
	override fun invoke(r: Record): Int?
	{
		return r.verladequalitaetBewertung
	}
}
