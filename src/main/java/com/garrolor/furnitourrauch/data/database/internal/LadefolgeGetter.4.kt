/*
 * Returns the integer ladefolge of a given Auftraege record as a function value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object LadefolgeGetter : (Auftraege.Record) -> Int {
    override fun invoke(r: Auftraege.Record): Int = r.ladefolge
}
