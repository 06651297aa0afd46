/*
 * Function object that reads the ptvTourId String from an Auftraege.Record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object PtvTourIdGetter : (Auftraege.Record) -> String{
    override fun invoke(record: Auftraege.Record) = record.ptvTourId
}
