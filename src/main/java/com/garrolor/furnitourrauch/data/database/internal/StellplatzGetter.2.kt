/*
 * Returns the stellplatz string held by a record, as a plain function.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StellplatzGetter : (Auftraege.Record) -> String {
    override fun invoke(
        record: Auftraege.Record
    ): String {
        return record.stellplatz
    }
}
