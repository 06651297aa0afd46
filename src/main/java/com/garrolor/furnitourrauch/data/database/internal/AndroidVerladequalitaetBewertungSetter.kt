/*
 * Stores a non-null Int as the record's verladequalitaetBewertung, so this setter can never write
 * null.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Touren.Record

internal data object AndroidVerladequalitaetBewertungSetter : (Record, Int) -> Unit
{
	override fun invoke(r: Record, i: Int)
	{
		r.verladequalitaetBewertung = i
	}
}
