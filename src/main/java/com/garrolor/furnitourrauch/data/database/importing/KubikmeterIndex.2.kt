/*
 * Finds the zero-based position of a BigDecimal converter in the V6 field list of ImportAK,
 * matching by equality.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import java.math.BigDecimal

internal object ImportAKV6KubikmeterIndex : (RecordFieldConverter<ImportAK.Record, BigDecimal>) -> Int {
    override fun invoke(fieldConverter: RecordFieldConverter<ImportAK.Record, BigDecimal>): Int {
        // Gives -1 when the converter is not in V6, so callers must check before indexing.
        return ImportAK.Fields.V6.fields.indexOf(fieldConverter)
    }
}
