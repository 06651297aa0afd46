/*
 * Finds a String converter's index within ImportAK.Fields.V4.fields by equality, and returns -1
 * when the converter is not contained there.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object Wegbeschreibung1FieldIndex : (RecordFieldConverter<ImportAK.Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<ImportAK.Record, String>): Int =
        ImportAK.Fields.V4.fields.indexOf(it)
}
