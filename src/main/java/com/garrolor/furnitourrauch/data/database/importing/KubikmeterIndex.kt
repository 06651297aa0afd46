/*
 * Looks up a BigDecimal field converter in the V5 field list with indexOf, so the first equal
 * entry wins and a missing one yields -1.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import java.math.BigDecimal

internal object KubikmeterIndex : (RecordFieldConverter<ImportAK.Record, BigDecimal>) -> Int
{
    override fun invoke(converter: RecordFieldConverter<ImportAK.Record, BigDecimal>): Int =
        ImportAK.Fields.V5.fields.indexOf(converter)
}
