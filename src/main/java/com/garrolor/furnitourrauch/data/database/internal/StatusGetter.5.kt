/*
 * Reads the integer status of an Auftraege.Record as a function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object StatusGetter : (Auftraege.Record) -> Int {
    override fun invoke(record: Auftraege.Record): Int = record.status
}
