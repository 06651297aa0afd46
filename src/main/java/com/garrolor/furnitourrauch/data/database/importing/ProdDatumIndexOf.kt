/*
 * Finds the index of an Instant converter in ImportAK.Fields.V3.fields by equals, and a converter
 * not in that list yields -1.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

import org.threeten.bp.Instant

internal object ProdDatumIndexOf : kotlin.Function1<RecordFieldConverter<ImportAK.Record,
    org.threeten.bp.Instant>, Int> {
  override fun invoke(it: RecordFieldConverter<ImportAK.Record, Instant>) =
      ImportAK.Fields.V3.fields.indexOf(it)
}
