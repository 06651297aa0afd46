/*
 * Finds where a String field converter sits in the V5 field list using indexOf, so -1 means it is
 * absent.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object KommName2Index : (RecordFieldConverter<ImportAK.Record, String>) -> Int
{
    override fun invoke(converter: RecordFieldConverter<ImportAK.Record, String>): Int =
        ImportAK.Fields.V5.fields.indexOf(converter)
}
