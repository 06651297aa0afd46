/*
 * Function object that reads the kundeNr Int from an Auftraege.Record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object KundeNrGetter : (Auftraege.Record) -> Int{
    override fun invoke(record: Auftraege.Record) = record.kundeNr
}
