package com.garrolor.furnitourrauch.data.database.internal

// The V1 layout always writes table version 1.
internal object TabellenversionGetter : (Auftraege.Record) -> Int {
	/**
	 * Constant regardless of record, so every written row carries version 1.
	 */
	override fun invoke(record: Auftraege.Record): Int =
		1
}
