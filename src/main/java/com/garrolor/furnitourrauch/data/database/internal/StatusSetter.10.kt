/*
 * Writes the given Int into a record's status property, replacing the previous value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StatusSetter : (Teile.Record, Int) -> Unit {
    override fun invoke(r: Teile.Record, v: Int) {
        r.status = v
    }
}
