/*
 * Sets the record's flsStatus to the passed integer, replacing the previous value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object FlsStatusSetter: (Teile.Record, Int) -> Unit {
    override fun invoke(r: Teile.Record, v: Int) {
        r.flsStatus = v
    }
}
