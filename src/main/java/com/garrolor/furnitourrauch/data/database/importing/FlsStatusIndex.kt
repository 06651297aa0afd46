/*
 * Returns the position of an Int field converter in ImportPS.Fields.V4.fields, or -1 when that
 * list does not contain it.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object FlsStatusIndex : (RecordFieldConverter<ImportPS.Record, Int>) -> Int {
    override fun invoke(it: RecordFieldConverter<ImportPS.Record, Int>): Int  {
        return ImportPS.Fields.V4.fields.indexOf(it)

    }
}
