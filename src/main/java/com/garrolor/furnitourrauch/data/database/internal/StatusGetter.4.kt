/*
 * Reads the record's integer status as a plain function value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StatusGetter : (Auftraege.Record) -> Int {
    override fun invoke(r: Auftraege.Record): Int = r.status
}
