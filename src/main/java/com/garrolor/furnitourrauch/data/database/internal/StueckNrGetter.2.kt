/*
 * Reads the integer stueckNr of a Teile record as a function object.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StueckNrGetter : (Teile.Record) -> Int {
    override fun invoke(r: Teile.Record) = r.stueckNr
}
