/*
 * Reads the integer teile property of an Auftraege.Record as a function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object TeileGetter : (Auftraege.Record) -> Int {
    override fun invoke(record: Auftraege.Record): Int = record.teile
}
