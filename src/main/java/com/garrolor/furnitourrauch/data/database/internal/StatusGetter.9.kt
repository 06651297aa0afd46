/*
 * Reads the integer status of a Teile record as a singleton function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StatusGetter : (Teile.Record) -> Int {
    override fun invoke(r: Teile.Record) = r.status
}
