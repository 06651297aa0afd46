/*
 * Writes the given integer into a Teile record's status property, overwriting it.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StatusSetter : (Teile.Record, Int) -> Unit {
    override fun invoke(r: Teile.Record, v: Int) {
        r.status = v
    }
}
