package com.garrolor.furnitourrauch.data.database.internal

/**
 * Writing through this setter leaves the record unchanged.
 */
internal object TabellenversionSetter : (Auftraege.Record, Int) -> Unit {
    override fun invoke(
        record: Auftraege.Record,
        value: Int
    ) {
        // table version is fixed, the read value is ignored
    }
}
