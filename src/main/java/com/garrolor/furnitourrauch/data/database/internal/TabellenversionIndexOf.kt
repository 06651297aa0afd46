/*
 * Returns the position of an Int converter in Auftraege.Fields.V4.fields, or -1 if indexOf finds
 * none.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object TabellenversionIndexOf : (RecordFieldConverter<Auftraege.Record, Int>) -> Int {
    override fun invoke(converter: RecordFieldConverter<Auftraege.Record, Int>): Int =
        Auftraege.Fields.V4.fields.indexOf(converter)
}
