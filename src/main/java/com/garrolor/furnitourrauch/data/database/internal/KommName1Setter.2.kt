/*
 * Function object that writes a String into kommName1 of an Auftraege.Record, changing that record
 * in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object KommName1Setter : (Auftraege.Record, String) -> Unit {
    override fun invoke(record: Auftraege.Record, value: String) {
        record.kommName1 = value
    }
}
