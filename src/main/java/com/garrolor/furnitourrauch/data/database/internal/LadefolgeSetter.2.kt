/*
 * Function object that assigns an Int to ladefolge of an Auftraege.Record, mutating it in place.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object LadefolgeSetter : (Auftraege.Record, Int) -> Unit {
    override fun invoke(record: Auftraege.Record, value: Int) {
        record.ladefolge = value
    }
}
