package com.garrolor.furnitourrauch.data.database.internal

// The table version is fixed for this field layout.
private object TourenFieldsV1CompanionTabellenversion1 : (Touren.Record) -> Int {
    /**
     * Ignores the record and always reports table version 1 for the V1 layout.
     */
    override fun invoke(record: Touren.Record) = 1
}
