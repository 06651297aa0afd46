/*
 * Writes the given Int into the record's status property.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StatusSetter : (Auftraege.Record, Int) -> Unit {
    override fun invoke(r: Auftraege.Record, v: Int) {
        r.status = v
    }
}
