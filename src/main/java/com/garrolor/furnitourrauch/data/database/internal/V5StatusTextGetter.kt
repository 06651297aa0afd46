/*
 * Returns the statusText String held by an Entladestellen Record, with no conversion applied.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

internal data object V5StatusTextGetter : (Record)->String {
	override fun invoke(record: Record): String {
		return record.statusText
	}

}
