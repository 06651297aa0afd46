/*
 * Looks up a converter's index in ImportPS.Fields.V6.fields; indexOf gives the first match, or -1
 * when it is absent.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object VaterNveBarcodeIndex : (RecordFieldConverter<ImportPS.Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<ImportPS.Record, String>): Int = ImportPS.Fields.V6.fields.indexOf(it)
}
