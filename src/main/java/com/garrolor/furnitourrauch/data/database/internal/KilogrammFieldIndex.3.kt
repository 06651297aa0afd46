/*
 * Returns the index of a BigDecimal converter in the Entladestellen V2 field list; indexOf matches
 * by equality and gives -1 if the converter is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import java.math.BigDecimal

internal object EntladestellenV2KilogrammFieldIndex : (RecordFieldConverter<Entladestellen.Record, BigDecimal>) -> Int {
    override fun invoke(it: RecordFieldConverter<Entladestellen.Record, BigDecimal>): Int {
        return Entladestellen.Fields.V2.Companion.fields.indexOf(it)
    }
}
