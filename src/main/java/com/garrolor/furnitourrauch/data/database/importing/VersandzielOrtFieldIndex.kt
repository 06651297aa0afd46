/*
 * Returns where a String converter sits in the V4 fields list, using indexOf equality, so a
 * missing one produces -1.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object VersandzielOrtFieldIndex : (RecordFieldConverter<ImportAK.Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<ImportAK.Record, String>): Int =
        ImportAK.Fields.V4.fields.indexOf(it)
}
