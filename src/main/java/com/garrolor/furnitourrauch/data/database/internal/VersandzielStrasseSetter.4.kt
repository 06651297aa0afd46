/*
 * Setter function that overwrites a record's versandzielStrasse with the given string, changing
 * the record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object VersandzielStrasseSetter : (Auftraege.Record, String) -> Unit {
    override fun invoke(record: Auftraege.Record, value: String) {
        record.versandzielStrasse = value
    }
}
