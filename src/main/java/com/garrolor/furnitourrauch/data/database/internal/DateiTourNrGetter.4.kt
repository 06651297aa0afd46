/*
 * Reads the dateiTourNr string from a record, as a function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object EntladestellenDateiTourNrGetter : (Entladestellen.Record) -> String {
    override fun invoke(record: Entladestellen.Record): String = record.dateiTourNr
}
