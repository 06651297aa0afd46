/*
 * Maps a String field converter to its zero-based position in Fields.V6.fields by equality lookup,
 * giving -1 when that converter is not in the list.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Fields
import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Record

internal object ImportAKFieldsV6CompanionNameAbladestelleIndex : (RecordFieldConverter<Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<Record, String>): Int = Fields.V6.fields.indexOf(it)
}
