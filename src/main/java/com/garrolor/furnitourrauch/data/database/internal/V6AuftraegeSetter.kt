/*
 * Assigns the given Int to the auftraege property of an Entladestellen Record.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

internal data object V6AuftraegeSetter : (Record, Int)->Unit {
	override fun invoke(record: Record, value: Int) {
		record.auftraege = value
	}

}
