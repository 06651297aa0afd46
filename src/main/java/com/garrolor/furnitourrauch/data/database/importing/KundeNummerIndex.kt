/*
 * Returns the zero-based position of an Int field converter in the V5 field list, or -1 if that
 * list lacks it.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object KundeNummerIndex : (RecordFieldConverter<ImportAK.Record, Int>) -> Int
{
    override fun invoke(converter: RecordFieldConverter<ImportAK.Record, Int>): Int =
        ImportAK.Fields.V5.fields.indexOf(converter)
}
