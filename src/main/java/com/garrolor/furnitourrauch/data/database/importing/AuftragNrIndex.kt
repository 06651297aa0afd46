/*
 * Gives the position of a String field converter within ImportAK.Fields.V3.fields, or -1 when that
 * converter is not listed there.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object AuftragNrIndex : (RecordFieldConverter<ImportAK.Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<ImportAK.Record, String>): Int {
        return ImportAK.Fields.V3.fields.indexOf(it)
    }
}
