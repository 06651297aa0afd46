/*
 * Stores the given integer directly in a record's auftragPos field.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object AuftragPosSetter : (Teile.Record, Int) -> Unit {
    override fun invoke(record: Teile.Record, value: Int) {
        record.auftragPos = value
    }
}
