/*
 * Looks up where an Instant converter sits in ImportAK's V6 field list using indexOf; the result
 * is the zero-based position, or -1 when that list does not contain the converter.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import org.threeten.bp.Instant

internal object ImportAKV6AvisierungsdatumIndex : Function1<RecordFieldConverter<ImportAK.Record, Instant>, Int> {
    override fun invoke(it: RecordFieldConverter<ImportAK.Record, Instant>): Int {
        return ImportAK.Fields.V6.fields.indexOf(it)
    }
}
