package com.garrolor.furnitourrauch.data.database.internal

/**
 * The record is never read here, so every record yields 2.
 */
internal object AuftraegeV2TabellenversionGetter : (Auftraege.Record) -> Int {
    override fun invoke(
        record: Auftraege.Record
    ): Int {
        // V2 layout always reports table version 2
        return 2
    }
}
