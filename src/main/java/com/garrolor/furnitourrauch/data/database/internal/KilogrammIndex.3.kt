/*
 * Returns where the converter sits in the V6 Entladestellen field list, matched by equality, or -1
 * if no equal converter is listed there.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import java.math.BigDecimal

internal object EntladestellenV6KilogrammIndex : (RecordFieldConverter<Entladestellen.Record,BigDecimal>) -> Int {
    override fun invoke(it: RecordFieldConverter<Entladestellen.Record, BigDecimal>): Int {
        return Entladestellen.Fields.V6.fields.indexOf(it)
    }
}
