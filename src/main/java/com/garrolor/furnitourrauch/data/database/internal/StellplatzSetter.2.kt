/*
 * Overwrites a record's stellplatz with the supplied string and returns nothing.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StellplatzSetter : (Auftraege.Record, String) -> Unit {
    override fun invoke(
        record: Auftraege.Record,
        value: String
    ) {
        record.stellplatz = value
    }
}
