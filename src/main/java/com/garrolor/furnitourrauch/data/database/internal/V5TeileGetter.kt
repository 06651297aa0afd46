/*
 * Returns the Int teile property of an Entladestellen Record unchanged.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

internal data object V5TeileGetter : (Record)->Int {
	override fun invoke(record: Record): Int {
		return record.teile
	}

}
