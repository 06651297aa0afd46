/*
 * Assigns the given Int to the teile property of an Entladestellen Record.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

internal data object V5TeileSetter : (Record, Int)->Unit {
	override fun invoke(record: Record, value: Int) {
		record.teile = value
	}

}
