package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

/**
 * Pairs with the getter that always yields 5, so nothing is stored.
 */
internal data object V5TabellenversionSetter : (Record, Int)->Unit {
	// The table version is fixed, so written values are ignored.
	override fun invoke(record: Record, value: Int) {}

}
