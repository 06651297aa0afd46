/*
 * Returns the position of a field converter in ImportPS.Fields.V4.fields, or -1 when that list
 * does not contain it.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object ArtikelBez1Index : (RecordFieldConverter<ImportPS.Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<ImportPS.Record, String>): Int  {
        return ImportPS.Fields.V4.fields.indexOf(it)

    }
}
