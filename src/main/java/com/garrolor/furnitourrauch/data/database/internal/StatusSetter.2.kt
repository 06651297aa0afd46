/*
 * Function object that assigns an Int to status of an Auftraege.Record in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StatusSetter : (Auftraege.Record, Int) -> Unit {
    override fun invoke(record: Auftraege.Record, value: Int) {
        record.status = value
    }
}
