/*
 * Looks up the zero-based position of a String converter within the V2 field list.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object AuftraegeV2StellplatzFieldIndex : (
    RecordFieldConverter<Auftraege.Record, String>
) -> Int {
    override fun invoke(
        it: RecordFieldConverter<Auftraege.Record, String>
    ): Int {
        // A converter missing from the list yields -1.
        return Auftraege.Fields.V2.fields.indexOf(it)
    }
}
