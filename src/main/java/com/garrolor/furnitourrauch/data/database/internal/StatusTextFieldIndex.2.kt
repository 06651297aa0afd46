/*
 * Finds where a String record converter sits in the V2 field order.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object AuftraegeV2StatusTextFieldIndex : (
    RecordFieldConverter<Auftraege.Record, String>
) -> Int {
    override fun invoke(
        it: RecordFieldConverter<Auftraege.Record, String>
    ): Int {
        // The lookup compares by equality, so a converter not in the list gives -1.
        return Auftraege.Fields.V2.fields.indexOf(it)
    }
}
