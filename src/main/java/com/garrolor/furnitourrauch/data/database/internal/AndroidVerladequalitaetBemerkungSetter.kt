/*
 * Stores the given string as the record's verladequalitaetBemerkung, so the record changes in
 * place.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Touren.Record

internal data object AndroidVerladequalitaetBemerkungSetter : (Record, String) -> Unit
{
	override fun invoke(r: Record, v: String)
	{
		r.verladequalitaetBemerkung = v
	}
}
