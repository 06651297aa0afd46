/*
 * Writes the supplied string into a record's telefonKD, changing the record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TelefonKDSetter : (Auftraege.Record, String) -> Unit {
    override fun invoke(
        record: Auftraege.Record,
        value: String
    ) {
        record.telefonKD = value
    }
}
