/*
 * Maps a String converter to its zero-based slot in the V4 field list, giving -1 when indexOf
 * finds no equal entry.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object VersandzielName2FieldIndex :
    (RecordFieldConverter<ImportAK.Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<ImportAK.Record, String>): Int =
        ImportAK.Fields.V4.fields.indexOf(it)
}
