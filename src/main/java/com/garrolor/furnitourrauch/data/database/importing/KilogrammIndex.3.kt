/*
 * Looks up a BigDecimal converter's zero-based position in ImportAK's V6 field list via indexOf;
 * when the list lacks that converter, the result is -1.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import java.math.BigDecimal

internal object ImportAKV6KilogrammIndex : Function1<RecordFieldConverter<ImportAK.Record, BigDecimal>, Int> {
    override fun invoke(it: RecordFieldConverter<ImportAK.Record, BigDecimal>): Int {
        return ImportAK.Fields.V6.fields.indexOf(it)
    }
}
