/*
 * Returns the zero-based position of a String field converter in Fields.V6.fields, found by
 * equality, or -1 when not present.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Fields
import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Record

internal object ImportAKFieldsV6CompanionTourNrIndex : (RecordFieldConverter<Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<Record, String>): Int = Fields.V6.fields.indexOf(it)
}
