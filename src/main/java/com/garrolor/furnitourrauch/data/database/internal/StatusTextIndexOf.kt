/*
 * Returns the position of a String converter in the V4 field list, or -1 when it is not present.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object StatusTextIndexOf : (RecordFieldConverter<Auftraege.Record, String>) -> Int {
    override fun invoke(converter: RecordFieldConverter<Auftraege.Record, String>): Int =
        Auftraege.Fields.V4.fields.indexOf(converter)
}
