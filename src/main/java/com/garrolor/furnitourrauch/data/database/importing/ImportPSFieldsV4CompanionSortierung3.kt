/*
 * Looks up a String field converter in ImportPS.Fields.V4.fields with indexOf, which returns its
 * position there or -1 if it is not present.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal data object ImportPSFieldsV4CompanionSortierung3 : (RecordFieldConverter<ImportPS.Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<ImportPS.Record, String>): Int = ImportPS.Fields.V4.fields.indexOf(it)
}
