/*
 * Reads the stellplatz string of an Auftraege.Record as a function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object StellplatzGetter : (Auftraege.Record) -> String {
    override fun invoke(record: Auftraege.Record): String = record.stellplatz
}
