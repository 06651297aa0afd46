/*
 * Finds a BigDecimal converter's position in Auftraege.Fields.V2.fields through indexOf, which
 * yields -1 when that converter is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import java.math.BigDecimal

internal object KilogrammFieldIndex : (RecordFieldConverter<Auftraege.Record, BigDecimal>) -> Int {
    override fun invoke(it: RecordFieldConverter<Auftraege.Record, BigDecimal>) =
        Auftraege.Fields.V2.fields.indexOf(it)
}
