/*
 * Looks up an Instant-typed field converter in Fields.V6.fields and returns its zero-based
 * position, or -1 when the list holds no equal converter.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Fields
import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Record
import org.threeten.bp.Instant

internal object ImportAKFieldsV6CompanionProdDatumIndex : (RecordFieldConverter<Record, Instant>) -> Int {
    override fun invoke(it: RecordFieldConverter<Record, Instant>): Int = Fields.V6.fields.indexOf(it)
}
