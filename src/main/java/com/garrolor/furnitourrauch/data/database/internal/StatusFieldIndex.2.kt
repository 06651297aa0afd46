/*
 * Finds where an Int record converter sits in the V2 field list.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object AuftraegeV2StatusFieldIndex : (
    RecordFieldConverter<Auftraege.Record, Int>
) -> Int {
    override fun invoke(
        it: RecordFieldConverter<Auftraege.Record, Int>
    ): Int {
        // The position is zero-based, and -1 means the converter is absent.
        return Auftraege.Fields.V2.fields.indexOf(it)
    }
}
