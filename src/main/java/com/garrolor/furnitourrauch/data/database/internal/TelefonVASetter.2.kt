/*
 * Sets a record's telefonVA to the given string, changing the record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TelefonVASetter : (Auftraege.Record, String) -> Unit {
    override fun invoke(
        record: Auftraege.Record,
        value: String
    ) {
        record.telefonVA = value
    }
}
