/*
 * Gives the position of a string converter in the V2 CE fields, or -1 if it is missing.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object V2CeTourNrIndexOf: (RecordFieldConverter<Touren.Record, String>) -> Int {
    override fun invoke(other: RecordFieldConverter<Touren.Record, String>) =
        Touren.Fields.V2.CE.fields.indexOf(other)
}
