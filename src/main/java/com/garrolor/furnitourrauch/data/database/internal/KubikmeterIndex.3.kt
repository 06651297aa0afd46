/*
 * Finds where a BigDecimal field converter sits in the V3 CE field list.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import java.math.BigDecimal

internal object AuftraegeV3CEKubikmeterIndex : (RecordFieldConverter<Auftraege.Record, BigDecimal>) -> Int {
    /**
     * Returns the zero-based position, matched by equals, so the third entry gives 2; -1 if
     * absent.
     */
    override fun invoke(it: RecordFieldConverter<Auftraege.Record, BigDecimal>) =
        Auftraege.Fields.V3.CE.fields.indexOf(it)
}
