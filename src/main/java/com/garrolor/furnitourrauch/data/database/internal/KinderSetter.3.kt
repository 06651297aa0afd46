/*
 * Writes the given Int into a record's kinder property, replacing the previous value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object KinderSetter : (Teile.Record, Int) -> Unit {
    override fun invoke(r: Teile.Record, v: Int) {
        r.kinder = v
    }
}
