/*
 * Gives the position of a BigDecimal field converter within ImportAK.Fields.V3.fields, or -1 when
 * that converter is not listed, so callers must handle that case.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import java.math.BigDecimal

internal object KilogrammIndex : (RecordFieldConverter<ImportAK.Record, BigDecimal>) -> Int {
    override fun invoke(it: RecordFieldConverter<ImportAK.Record, BigDecimal>): Int {
        return ImportAK.Fields.V3.fields.indexOf(it)
    }
}
