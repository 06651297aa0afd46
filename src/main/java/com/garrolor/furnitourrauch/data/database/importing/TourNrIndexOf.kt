/*
 * Returns the index of a String converter within ImportAK.Fields.V3.fields, matched by equals, or
 * -1 when absent.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object TourNrIndexOf : kotlin.Function1<RecordFieldConverter<ImportAK.Record,
    kotlin.String>, Int> {
  override fun invoke(it: RecordFieldConverter<ImportAK.Record, String>) =
      ImportAK.Fields.V3.fields.indexOf(it)
}
