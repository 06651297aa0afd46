/*
 * Setter function that overwrites a record's versandzielPLZ with the given string, changing the
 * record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object VersandzielPLZSetter : (Auftraege.Record, String) -> Unit {
    override fun invoke(record: Auftraege.Record, value: String) {
        record.versandzielPLZ = value
    }
}
