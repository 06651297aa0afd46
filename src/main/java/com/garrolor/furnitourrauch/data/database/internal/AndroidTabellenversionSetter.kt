package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Touren.Record

/**
 * Pairs with the getter, which always reports version 2.
 */
internal data object AndroidTabellenversionSetter : (Record, Int) -> Unit
{
	// The table version is fixed, so the value is ignored.
	override fun invoke(record: Record, value: Int) {}
}
