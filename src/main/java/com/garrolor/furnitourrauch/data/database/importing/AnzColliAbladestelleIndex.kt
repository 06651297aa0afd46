/*
 * Finds a string field converter's position in the V6 field list, giving -1 when that converter is
 * not in it.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

object AnzColliAbladestelleIndex : (RecordFieldConverter<ImportPS.Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<ImportPS.Record, String>): Int {
        return ImportPS.Fields.V6.fields.indexOf(it)
    }
}
