/*
 * Finds where an integer field converter sits in the V4 field list of Teile records, returning -1
 * when it is not listed.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object TeileV4StueckNrIndex : (RecordFieldConverter<Teile.Record, Int>) -> Int {
    override fun invoke(it: RecordFieldConverter<Teile.Record, Int>) =
        Teile.Fields.V4.fields.indexOf(it)
}
