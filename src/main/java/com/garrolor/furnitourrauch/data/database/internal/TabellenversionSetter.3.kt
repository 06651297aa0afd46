package com.garrolor.furnitourrauch.data.database.internal

// The table version is fixed; incoming values are ignored.
internal object TabellenversionSetter : (Auftraege.Record, Int) -> Unit {
    /**
     * Leaves the record as it was, so a read value other than 4 is dropped.
     */
    override fun invoke(record: Auftraege.Record, version: Int) {
    }
}
