/*
 * Gives a String field converter's index within the V4 field list, compared by equality, or -1
 * when it is not listed.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object ImportAKV4EmailIndex : (RecordFieldConverter<ImportAK.Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<ImportAK.Record, String>) = ImportAK.Fields.V4.fields.indexOf(it)
}
