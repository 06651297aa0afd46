/*
 * Finds where an Int converter appears in the V1 Touren field list, yielding -1 when it is not
 * there.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object TourenFieldsV1CompanionVerladequalitaetBewertung3 : (RecordFieldConverter<Touren.Record, Int>) -> Int {
    override fun invoke(it: RecordFieldConverter<Touren.Record, Int>) = Touren.Fields.V1.fields.indexOf(it)
}
