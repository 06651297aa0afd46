/*
 * Gives the position of a table-version converter within Teile.Fields.V4.fields; -1 means the
 * converter is not in that list.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object TeileV4TabellenversionIndex : (RecordFieldConverter<Teile.Record, Int>) -> Int {
    override fun invoke(it: RecordFieldConverter<Teile.Record, Int>) =
        Teile.Fields.V4.fields.indexOf(it)
}
