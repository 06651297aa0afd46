/*
 * Writes a given string into a record's status text, changing the record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StatusTextSetter : (Auftraege.Record, String) -> Unit {
    override fun invoke(
        record: Auftraege.Record,
        value: String
    ) {
        record.statusText = value
    }
}
