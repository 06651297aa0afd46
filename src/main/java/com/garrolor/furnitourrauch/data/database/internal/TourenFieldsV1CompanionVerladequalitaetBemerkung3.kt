/*
 * Gives the position of this String converter in the V1 Touren field list, compared by equality,
 * or -1.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object TourenFieldsV1CompanionVerladequalitaetBemerkung3 : (RecordFieldConverter<Touren.Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<Touren.Record, String>) = Touren.Fields.V1.fields.indexOf(it)
}
