package com.garrolor.furnitourrauch.data.database.internal

// The table version is not stored on the record; a read value is ignored.
internal object TabellenversionSetter : (Auftraege.Record, Int) -> Unit {
	/**
	 * Intentionally empty so reading the version column leaves the record unchanged.
	 */
	override fun invoke(record: Auftraege.Record, value: Int) {
	}
}
