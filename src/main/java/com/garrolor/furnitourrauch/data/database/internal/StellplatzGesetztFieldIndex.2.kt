/*
 * Resolves a Boolean converter to its index among the V2 fields.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object AuftraegeV2StellplatzGesetztFieldIndex : (
    RecordFieldConverter<Auftraege.Record, Boolean>
) -> Int {
    override fun invoke(
        it: RecordFieldConverter<Auftraege.Record, Boolean>
    ): Int {
        // An index of -1 signals that the converter is not listed.
        return Auftraege.Fields.V2.fields.indexOf(it)
    }
}
