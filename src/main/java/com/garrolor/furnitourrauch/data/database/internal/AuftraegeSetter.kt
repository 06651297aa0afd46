/*
 * Writes an Int into a record's auftraege field, shaped as a two-argument function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object AuftraegeSetter : (Entladestellen.Record, Int) -> Unit {
    override fun invoke(record: Entladestellen.Record, value: Int) {
        record.auftraege = value
    }
}
