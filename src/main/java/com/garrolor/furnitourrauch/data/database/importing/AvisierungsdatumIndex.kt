/*
 * Gives the position of an Instant field converter within ImportAK.Fields.V3.fields, or -1 when
 * that converter is not listed, so callers must handle that case.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import org.threeten.bp.Instant

internal object AvisierungsdatumIndex : (RecordFieldConverter<ImportAK.Record, Instant>) -> Int {
    override fun invoke(it: RecordFieldConverter<ImportAK.Record, Instant>): Int {
        return ImportAK.Fields.V3.fields.indexOf(it)
    }
}
