/*
 * Returns the index of a String converter within the V1 Touren field list, or -1 when absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object TourenFieldsV1CompanionTourNr3 : (RecordFieldConverter<Touren.Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<Touren.Record, String>) = Touren.Fields.V1.fields.indexOf(it)
}
