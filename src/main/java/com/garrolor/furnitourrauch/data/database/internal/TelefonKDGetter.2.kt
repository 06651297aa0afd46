/*
 * Reads a record's telefonKD string back, as a record-to-String function.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TelefonKDGetter : (Auftraege.Record) -> String {
    override fun invoke(
        record: Auftraege.Record
    ): String {
        return record.telefonKD
    }
}
