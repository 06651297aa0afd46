/*
 * Sets the record's kinder integer to the given value, overwriting it.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object KinderSetter: (Teile.Record, Int) -> Unit {
    override fun invoke(r: Teile.Record, v: Int) {
        r.kinder = v
    }
}
