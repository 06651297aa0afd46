/*
 * Returns the zero-based position of a String field converter in the V5 field list, or -1 when
 * that list lacks it.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object ImportAKV5KommName1Index : (RecordFieldConverter<ImportAK.Record, String>) -> Int
{
    override fun invoke(converter: RecordFieldConverter<ImportAK.Record, String>): Int =
        ImportAK.Fields.V5.fields.indexOf(converter)
}
