/*
 * Assigns the given integer to the record's stueckNr property directly.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object StueckNrSetter : (Teile.Record, Int) -> Unit {
    override fun invoke(r: Teile.Record, v: Int) {
        r.stueckNr = v
    }
}
