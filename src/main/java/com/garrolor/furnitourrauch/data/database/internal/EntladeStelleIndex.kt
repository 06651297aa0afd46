/*
 * Returns the position of an Int field converter in the Auftraege V1 field list, or -1 if it is
 * absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal data object EntladeStelleIndex : (RecordFieldConverter<Auftraege.Record, Int>) -> Int {
    override fun invoke(value: RecordFieldConverter<Auftraege.Record, Int>) = Auftraege.Fields.V1.fields.indexOf(value)
}
