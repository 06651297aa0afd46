/*
 * Reports table version 5 for every record, whatever the record holds.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object AuftraegeV5TabellenversionGetter : (Auftraege.Record) -> Int {
    override fun invoke(receiver: Auftraege.Record): Int = 5
}
