/*
 * Finds a BigDecimal converter's position in the Entladestellen V1 field list; kubikmeter shares
 * this type, so converter equality picks the slot, -1 if absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

import java.math.BigDecimal

internal object EntladestellenV1KilogrammFieldIndex : (RecordFieldConverter<Record, BigDecimal>) -> Int {
    override fun invoke(it: RecordFieldConverter<Record, BigDecimal>): Int = Entladestellen.Fields.V1.fields.indexOf(it)
}
