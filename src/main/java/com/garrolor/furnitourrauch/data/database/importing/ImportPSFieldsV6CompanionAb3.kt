/*
 * Looks up a String field converter in ImportPS.Fields.V6.fields, not V4, and returns its index
 * there or -1 if absent.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal data object ImportPSFieldsV6CompanionAb3 : (RecordFieldConverter<ImportPS.Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<ImportPS.Record, String>): Int = ImportPS.Fields.V6.fields.indexOf(it)
}
