/*
 * Returns the flsStatus integer held by a given Teile record.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object FlsStatusGetter : (Teile.Record) -> Int {
    override fun invoke(r: Teile.Record): Int = r.flsStatus
}
