/*
 * Returns a record's telefonVA string, wrapped as a callable object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TelefonVAGetter : (Auftraege.Record) -> String {
    override fun invoke(
        record: Auftraege.Record
    ): String {
        return record.telefonVA
    }
}
