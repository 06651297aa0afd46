/*
 * Finds the position of a String converter in ImportAK.Fields.V3.fields by equality, returning -1
 * when it is absent.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object KommName2IndexOf : kotlin.Function1<RecordFieldConverter<ImportAK.Record,
    kotlin.String>, Int> {
  override fun invoke(it: RecordFieldConverter<ImportAK.Record, String>) =
      ImportAK.Fields.V3.fields.indexOf(it)
}
