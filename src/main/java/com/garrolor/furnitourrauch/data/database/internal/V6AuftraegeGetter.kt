/*
 * Returns the Int auftraege property of an Entladestellen Record unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

internal data object V6AuftraegeGetter : (Record)->Int {
	override fun invoke(record: Record): Int {
		return record.auftraege
	}

}
