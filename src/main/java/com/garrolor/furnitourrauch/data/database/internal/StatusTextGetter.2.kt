/*
 * Hands back a record's status text unchanged, as a callable getter.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StatusTextGetter : (Auftraege.Record) -> String {
    override fun invoke(
        record: Auftraege.Record
    ): String {
        return record.statusText
    }
}
