/*
 * Returns a converter's position in ImportPS.Fields.V6.fields, compared with equals, or -1 when
 * that list does not contain it.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object NveBarcodeIndex : (RecordFieldConverter<ImportPS.Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<ImportPS.Record, String>): Int = ImportPS.Fields.V6.fields.indexOf(it)
}
