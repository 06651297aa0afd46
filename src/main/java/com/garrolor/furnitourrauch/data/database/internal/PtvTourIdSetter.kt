/*
 * Function object that writes a String into ptvTourId of an Auftraege.Record, changing it in
 * place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object PtvTourIdSetter : (Auftraege.Record, String) -> Unit {
    override fun invoke(record: Auftraege.Record, value: String) {
        record.ptvTourId = value
    }
}
