/*
 * Reads a record's auftragNr string as it is stored, with no conversion.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TeileAuftragNrGetter : (Teile.Record) -> String {
    override fun invoke(record: Teile.Record) = record.auftragNr
}
