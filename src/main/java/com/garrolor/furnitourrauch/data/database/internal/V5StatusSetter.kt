/*
 * Writes the given Int into the status property of an Entladestellen Record, overwriting it.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

internal data object V5StatusSetter : (Record, Int)->Unit {
	override fun invoke(record: Record, value: Int) {
		record.status = value
	}

}
