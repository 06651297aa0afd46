/*
 * Finds the zero-based position of a given field converter in ImportAK.Fields.V3.fields, giving -1
 * when it is absent.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object ImportAKV3VersandzielNummerIndex : (RecordFieldConverter<ImportAK.Record, Int>) -> Int {
    override fun invoke(field: RecordFieldConverter<ImportAK.Record, Int>): Int =
        ImportAK.Fields.V3.fields.indexOf(field)
}
