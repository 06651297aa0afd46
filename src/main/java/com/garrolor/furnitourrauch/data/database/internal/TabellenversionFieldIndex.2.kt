/*
 * Locates an Int converter's zero-based position within the V2 field list.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object AuftraegeV2TabellenversionFieldIndex : (
    RecordFieldConverter<Auftraege.Record, Int>
) -> Int {
    override fun invoke(
        it: RecordFieldConverter<Auftraege.Record, Int>
    ): Int {
        // A result of -1 means the list does not contain the converter.
        return Auftraege.Fields.V2.fields.indexOf(it)
    }
}
