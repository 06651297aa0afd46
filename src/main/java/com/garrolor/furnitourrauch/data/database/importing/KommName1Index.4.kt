/*
 * Finds the zero-based position of a String converter in the V6 field list of ImportAK, matching
 * by equality.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object ImportAKV6KommName1Index : (RecordFieldConverter<ImportAK.Record, String>) -> Int {
    override fun invoke(fieldConverter: RecordFieldConverter<ImportAK.Record, String>): Int {
        // Gives -1 when the converter is not in V6.
        return ImportAK.Fields.V6.fields.indexOf(fieldConverter)
    }
}
