/*
 * Function object that assigns an Int to kundeNr of an Auftraege.Record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object KundeNrSetter : (Auftraege.Record, Int) -> Unit {
    override fun invoke(record: Auftraege.Record, value: Int) {
        record.kundeNr = value
    }
}
