/*
 * Finds an Int converter's position in the V2 field list of order records.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object TeileFieldIndex : (
    RecordFieldConverter<Auftraege.Record, Int>
) -> Int {
    override fun invoke(
        it: RecordFieldConverter<Auftraege.Record, Int>
    ): Int {
        // A converter that is not listed maps to -1.
        return Auftraege.Fields.V2.fields.indexOf(it)
    }
}
