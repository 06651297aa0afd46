/*
 * Reads the auftraege count from a record, as a record-to-Int function.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object AuftraegeGetter : (Entladestellen.Record) -> Int {
    override fun invoke(record: Entladestellen.Record): Int = record.auftraege
}
