/*
 * Writes a string into a record's dateiTourNr field, shaped as a two-argument function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object EntladestellenDateiTourNrSetter : (Entladestellen.Record, String) -> Unit {
    override fun invoke(record: Entladestellen.Record, value: String) {
        record.dateiTourNr = value
    }
}
