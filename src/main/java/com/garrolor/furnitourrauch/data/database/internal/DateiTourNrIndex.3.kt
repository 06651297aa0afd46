/*
 * Gives the position of a String converter in the V4 field list, with the first equal match
 * winning and -1 when it isn't listed.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object TeileV4DateiTourNrIndex : (RecordFieldConverter<Teile.Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<Teile.Record, String>) =
        Teile.Fields.V4.fields.indexOf(it)
}
