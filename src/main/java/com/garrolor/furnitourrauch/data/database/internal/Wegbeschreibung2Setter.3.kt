/*
 * Setter function that overwrites a record's wegbeschreibung2 with the given string, changing the
 * record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object Wegbeschreibung2Setter : (Auftraege.Record, String) -> Unit {
    override fun invoke(record: Auftraege.Record, value: String) {
        record.wegbeschreibung2 = value
    }
}
