/*
 * Reports where a String converter stands in ImportAK.Fields.V3.fields, compared by equals, or -1
 * if absent.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object TelefonVAIndexOf : kotlin.Function1<RecordFieldConverter<ImportAK.Record,
    kotlin.String>, Int> {
  override fun invoke(it: RecordFieldConverter<ImportAK.Record, String>) =
      ImportAK.Fields.V3.fields.indexOf(it)
}
