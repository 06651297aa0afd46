/*
 * Locates an Instant field converter in the V5 field list with indexOf, returning its zero-based
 * position or -1 if it is missing.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import org.threeten.bp.Instant

internal object ProdDatumIndex : (RecordFieldConverter<ImportAK.Record, Instant>) -> Int
{
    override fun invoke(converter: RecordFieldConverter<ImportAK.Record, Instant>): Int =
        ImportAK.Fields.V5.fields.indexOf(converter)
}
