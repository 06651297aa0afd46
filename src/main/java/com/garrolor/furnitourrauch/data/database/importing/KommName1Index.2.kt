/*
 * Looks up a String field converter's position in the V4 field list by equality, returning -1 if
 * the converter is missing.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object ImportAKV4KommName1Index : (RecordFieldConverter<ImportAK.Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<ImportAK.Record, String>) = ImportAK.Fields.V4.fields.indexOf(it)
}
