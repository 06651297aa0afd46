/*
 * Returns the zero-based index of a String converter within the V1 Auftraege fields, or -1 if it
 * is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal data object KommName2Index : (RecordFieldConverter<Auftraege.Record, String>) -> Int {
    override fun invoke(value: RecordFieldConverter<Auftraege.Record, String>) = Auftraege.Fields.V1.fields.indexOf(value)
}
