package com.garrolor.furnitourrauch.data.database.internal

// The table version is not stored on the record, so writing it is a no-op.
private object TourenFieldsV1CompanionTabellenversion2 : (Touren.Record, Int) -> Unit {
    /**
     * Incoming version values are dropped; the record keeps no version field.
     */
    override fun invoke(record: Touren.Record, i: Int) {}
}
