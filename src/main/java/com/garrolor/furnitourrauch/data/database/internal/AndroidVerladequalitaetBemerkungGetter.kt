/*
 * Reads the record's verladequalitaetBemerkung string and returns it unchanged, serving as the
 * getter function for that field.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Touren.Record

internal data object AndroidVerladequalitaetBemerkungGetter : (Record) -> String
{
	override fun invoke(r: Record): String
	{
		return r.verladequalitaetBemerkung
	}
}
