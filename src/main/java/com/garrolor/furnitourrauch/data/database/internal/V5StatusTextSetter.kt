/*
 * Stores the given String as the statusText of an Entladestellen Record, replacing the previous
 * value.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

internal data object V5StatusTextSetter : (Record, String)->Unit {
	override fun invoke(record: Record, value: String) {
		record.statusText = value
	}

}
