/*
 * Overwrites a Teile record's flsStatus with the given integer value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object FlsStatusSetter : (Teile.Record, Int) -> Unit {
    override fun invoke(r: Teile.Record, i: Int) { r.flsStatus = i }
}
