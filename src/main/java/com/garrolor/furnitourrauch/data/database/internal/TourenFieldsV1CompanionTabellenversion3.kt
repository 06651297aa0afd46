/*
 * Looks up where an Int converter sits in the V1 Touren field list, or -1 if it is missing.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object TourenFieldsV1CompanionTabellenversion3 : (RecordFieldConverter<Touren.Record, Int>) -> Int {
    override fun invoke(it: RecordFieldConverter<Touren.Record, Int>) = Touren.Fields.V1.fields.indexOf(it)
}
