/*
 * Returns the position of a BigDecimal converter in Auftraege.Fields.V2 fields via indexOf. A
 * converter that is not in that list yields -1 rather than an error.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

import java.math.BigDecimal

internal object AuftraegeV2KubikmeterIndex : (RecordFieldConverter<Auftraege.Record, BigDecimal>) -> Int{
    override fun invoke(converter: RecordFieldConverter<Auftraege.Record, BigDecimal>): Int
        = Auftraege.Fields.V2.Companion.fields.indexOf(converter)
}
