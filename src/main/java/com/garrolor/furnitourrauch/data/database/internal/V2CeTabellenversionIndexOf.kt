/*
 * Returns the index of an Int converter in the V2 CE field list, or -1 if it is not there.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object V2CeTabellenversionIndexOf: (RecordFieldConverter<Touren.Record, Int>) -> Int {
    override fun invoke(other: RecordFieldConverter<Touren.Record, Int>) =
        Touren.Fields.V2.CE.fields.indexOf(other)
}
