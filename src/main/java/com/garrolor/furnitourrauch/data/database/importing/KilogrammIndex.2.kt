/*
 * Finds the position of a BigDecimal field converter in the V4 field list, using indexOf equality;
 * the result is -1 when that converter is absent.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import java.math.BigDecimal

internal object ImportAKV4KilogrammIndex : (RecordFieldConverter<ImportAK.Record, BigDecimal>) -> Int {
    override fun invoke(it: RecordFieldConverter<ImportAK.Record, BigDecimal>) = ImportAK.Fields.V4.fields.indexOf(it)
}
