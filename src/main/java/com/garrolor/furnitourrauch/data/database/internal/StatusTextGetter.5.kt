/*
 * Reads the statusText string of an Auftraege.Record as a function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object StatusTextGetter : (Auftraege.Record) -> String {
    override fun invoke(record: Auftraege.Record): String = record.statusText
}
