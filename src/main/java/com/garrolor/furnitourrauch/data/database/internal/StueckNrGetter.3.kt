/*
 * Returns the record's stueckNr integer property exactly as stored.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object StueckNrGetter : (Teile.Record) -> Int {
    override fun invoke(r: Teile.Record) = r.stueckNr
}
