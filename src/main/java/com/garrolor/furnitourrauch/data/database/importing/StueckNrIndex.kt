/*
 * Returns an Int-typed converter's position in ImportPS.Fields.V6.fields, or -1 when that list
 * does not hold it.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object StueckNrIndex : (RecordFieldConverter<ImportPS.Record, Int>) -> Int {
    override fun invoke(it: RecordFieldConverter<ImportPS.Record, Int>): Int = ImportPS.Fields.V6.fields.indexOf(it)
}
