/*
 * Gives the position of an Int converter in ImportAK.Fields.V3.fields, compared by equals, or -1
 * if it is missing.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object KundeNummerIndexOf : kotlin.Function1<RecordFieldConverter<ImportAK.Record,
    kotlin.Int>, Int> {
  override fun invoke(it: RecordFieldConverter<ImportAK.Record, Int>) =
      ImportAK.Fields.V3.fields.indexOf(it)
}
