/*
 * Returns the record's flsStatus integer as a callable function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object FlsStatusGetter: (Teile.Record) -> Int {
    override fun invoke(r: Teile.Record) = r.flsStatus
}
