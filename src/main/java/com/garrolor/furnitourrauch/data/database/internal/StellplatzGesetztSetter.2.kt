/*
 * Stores the given Boolean in a record's stellplatzGesetzt flag, changing the record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StellplatzGesetztSetter : (
    Auftraege.Record,
    Boolean
) -> Unit {
    override fun invoke(
        record: Auftraege.Record,
        value: Boolean
    ) {
        record.stellplatzGesetzt = value
    }
}
