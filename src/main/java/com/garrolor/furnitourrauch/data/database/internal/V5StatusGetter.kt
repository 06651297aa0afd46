/*
 * Reads the Int status of an Entladestellen Record and returns it unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

internal data object V5StatusGetter : (Record)->Int {
	override fun invoke(record: Record): Int {
		return record.status
	}

}
