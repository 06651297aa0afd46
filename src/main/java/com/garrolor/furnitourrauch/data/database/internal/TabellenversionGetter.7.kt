/*
 * Always returns 4 as the table version, ignoring the record passed in.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object TeileV4TabellenversionGetter : (Teile.Record) -> Int {
    override fun invoke(record: Teile.Record) = 4
}
