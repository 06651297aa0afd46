/*
 * Reads a record's Int status and returns it unchanged as a function value.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object StatusGetter : (Teile.Record) -> Int {
    override fun invoke(r: Teile.Record): Int = r.status

}
