package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import java.math.BigDecimal

// Position of the converter within the V4 field list
internal object AuftraegeV4KilogrammIndex : (RecordFieldConverter<Auftraege.Record, BigDecimal>) -> Int {
    /**
     * Returns the first matching position in the V4 fields, or -1 when this converter is absent.
     */
    override fun invoke(it: RecordFieldConverter<Auftraege.Record, BigDecimal>): Int = Auftraege.Fields.V4.fields.indexOf(it)
}
