/*
 * Locates a String field converter in Fields.V6.fields by equality and returns its zero-based
 * index, or -1 when the list lacks it.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Fields
import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Record

internal object ImportAKFieldsV6CompanionVersandzielName1Index : (RecordFieldConverter<Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<Record, String>): Int = Fields.V6.fields.indexOf(it)
}
