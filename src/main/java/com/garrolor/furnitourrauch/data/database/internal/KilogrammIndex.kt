/*
 * Gives the zero-based position of a BigDecimal converter in the V1 Auftraege field list; indexOf
 * returns -1 when the converter is missing.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

import java.math.BigDecimal

internal data object KilogrammIndex : (RecordFieldConverter<Auftraege.Record, BigDecimal>) -> Int {
    override fun invoke(value: RecordFieldConverter<Auftraege.Record, BigDecimal>) = Auftraege.Fields.V1.fields.indexOf(value)
}
