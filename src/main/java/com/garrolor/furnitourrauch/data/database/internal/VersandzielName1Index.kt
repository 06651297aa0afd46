/*
 * Finds the position of a String converter in Fields.V1.fields by equality, taking the first
 * match, or -1 when no entry in that list matches it.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Fields
import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record

internal object VersandzielName1Index : (RecordFieldConverter<Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<Record, String>) = Fields.V1.fields.indexOf(it)
}
