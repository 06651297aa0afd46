/*
 * Reads the ptvTourId string of an Auftraege.Record as a stateless function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object PtvTourIdGetter : (Auftraege.Record) -> String {
    override fun invoke(record: Auftraege.Record): String = record.ptvTourId
}
