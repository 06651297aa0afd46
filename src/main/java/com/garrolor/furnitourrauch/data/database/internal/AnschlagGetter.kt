/*
 * Reads a record's anschlag string as it is stored, with no conversion.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object AnschlagGetter : (Teile.Record) -> String {
    override fun invoke(record: Teile.Record) = record.anschlag
}
