/*
 * Looks up an Int field converter's position in the V4 field list by equality, returning -1 if the
 * converter is missing.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object ImportAKV4EntladeStellePrioIndex : (RecordFieldConverter<ImportAK.Record, Int>) -> Int {
    override fun invoke(it: RecordFieldConverter<ImportAK.Record, Int>) = ImportAK.Fields.V4.fields.indexOf(it)
}
