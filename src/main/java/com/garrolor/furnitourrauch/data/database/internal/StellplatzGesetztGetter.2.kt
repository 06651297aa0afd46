/*
 * Exposes a record's stellplatzGesetzt flag as a function from record to Boolean.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StellplatzGesetztGetter : (
    Auftraege.Record
) -> Boolean {
    override fun invoke(
        record: Auftraege.Record
    ): Boolean {
        return record.stellplatzGesetzt
    }
}
