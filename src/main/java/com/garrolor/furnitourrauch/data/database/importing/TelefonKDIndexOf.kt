/*
 * Locates a String converter in ImportAK.Fields.V3.fields by equality, returning its index or -1
 * when absent.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object TelefonKDIndexOf : kotlin.Function1<RecordFieldConverter<ImportAK.Record,
    kotlin.String>, Int> {
  override fun invoke(it: RecordFieldConverter<ImportAK.Record, String>) =
      ImportAK.Fields.V3.fields.indexOf(it)
}
