/*
 * Finds where a String field converter sits in Fields.V6.fields using equality, so the result is
 * its zero-based position, or -1 if absent.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Fields
import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Record

internal object ImportAKFieldsV6CompanionPtvTourIdIndex : (RecordFieldConverter<Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<Record, String>): Int = Fields.V6.fields.indexOf(it)
}
