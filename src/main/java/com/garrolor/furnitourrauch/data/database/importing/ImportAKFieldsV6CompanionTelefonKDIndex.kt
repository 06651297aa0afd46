/*
 * Gives the zero-based index of a String field converter within Fields.V6.fields, matched by
 * equality, or -1 when no entry equals it.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Fields
import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Record

internal object ImportAKFieldsV6CompanionTelefonKDIndex : (RecordFieldConverter<Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<Record, String>): Int = Fields.V6.fields.indexOf(it)
}
