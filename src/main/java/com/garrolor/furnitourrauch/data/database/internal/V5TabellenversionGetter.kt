/*
 * Returns the constant 5 as the table version for any Record, without reading the record.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

internal data object V5TabellenversionGetter : (Record)->Int {
	override fun invoke(record: Record): Int {
		return 5
	}

}
