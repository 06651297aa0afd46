/*
 * Locates an Instant converter in ImportAK's V4 field list and returns its index, or -1 if it is
 * absent.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

import org.threeten.bp.Instant

internal object ProdDatumIndexer : (RecordFieldConverter<ImportAK.Record, Instant>) -> Int {
    override fun invoke(it: RecordFieldConverter<ImportAK.Record, Instant>) = ImportAK.Fields.V4.fields.indexOf(it)
}
