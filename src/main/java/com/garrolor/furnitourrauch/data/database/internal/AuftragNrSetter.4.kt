/*
 * Overwrites a record's auftragNr with the given string, replacing any earlier value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TeileAuftragNrSetter : (Teile.Record, String) -> Unit {
    override fun invoke(record: Teile.Record, value: String) {
        record.auftragNr = value
    }
}
