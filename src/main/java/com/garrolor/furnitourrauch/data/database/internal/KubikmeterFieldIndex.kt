/*
 * Finds the position of a BigDecimal field converter in Auftraege.Fields.V5.fields by equality,
 * yielding -1 when the converter is not listed.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

import java.math.BigDecimal

internal object KubikmeterFieldIndex : Function1<RecordFieldConverter<Auftraege.Record, BigDecimal>, Int> {

    override fun invoke(it: RecordFieldConverter<Auftraege.Record, BigDecimal>): Int =
        Auftraege.Fields.V5.fields.indexOf(it)

}
