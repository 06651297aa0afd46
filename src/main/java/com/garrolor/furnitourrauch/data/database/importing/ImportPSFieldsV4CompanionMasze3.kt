/*
 * Finds where a String field converter sits in ImportPS.Fields.V4.fields using indexOf, so it
 * returns -1 if the converter is not listed.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal data object ImportPSFieldsV4CompanionMasze3 : (RecordFieldConverter<ImportPS.Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<ImportPS.Record, String>): Int = ImportPS.Fields.V4.fields.indexOf(it)
}
