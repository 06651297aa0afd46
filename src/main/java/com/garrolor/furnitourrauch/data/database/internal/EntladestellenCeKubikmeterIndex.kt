/*
 * Gives the index of a BigDecimal converter in the V4 CE field list; a converter not in that list
 * yields -1 rather than an exception.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import java.math.BigDecimal

internal object EntladestellenCeKubikmeterIndex : (RecordFieldConverter<Entladestellen.Record, BigDecimal>) -> Int {
    override operator fun invoke(p1: RecordFieldConverter<Entladestellen.Record, BigDecimal>) =
        Entladestellen.Fields.V4.CE.fields.indexOf(p1)
}
