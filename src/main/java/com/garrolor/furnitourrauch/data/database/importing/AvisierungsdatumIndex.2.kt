/*
 * Finds the position of an Instant field converter in the V4 field list, using indexOf equality;
 * the result is -1 when that converter is absent.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import org.threeten.bp.Instant

internal object ImportAKV4AvisierungsdatumIndex : (RecordFieldConverter<ImportAK.Record, Instant>) -> Int {
    override fun invoke(it: RecordFieldConverter<ImportAK.Record, Instant>) = ImportAK.Fields.V4.fields.indexOf(it)
}
