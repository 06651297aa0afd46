/*
 * Writes the given integer into a Teile record's stueckNr property, overwriting it.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StueckNrSetter : (Teile.Record, Int) -> Unit {
    override fun invoke(r: Teile.Record, v: Int) {
        r.stueckNr = v
    }
}
