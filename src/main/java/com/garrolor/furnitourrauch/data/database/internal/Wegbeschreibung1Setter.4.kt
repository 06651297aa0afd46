/*
 * Setter function that overwrites a record's wegbeschreibung1 with the given string, changing the
 * record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object Wegbeschreibung1Setter : (Auftraege.Record, String) -> Unit {
    override fun invoke(record: Auftraege.Record, value: String) {
        record.wegbeschreibung1 = value
    }
}
