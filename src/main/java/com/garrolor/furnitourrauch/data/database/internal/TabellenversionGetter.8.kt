/*
 * Always reports table version 5, whatever record is passed in.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal data object TeileV5TabellenversionGetter : (Teile.Record) -> Int {
    override fun invoke(record: Teile.Record) = 5
}
