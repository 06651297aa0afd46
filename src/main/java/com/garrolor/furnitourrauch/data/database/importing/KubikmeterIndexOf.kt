/*
 * Looks up the index of a BigDecimal converter in ImportAK.Fields.V3.fields using equals, and
 * gives -1 when the list does not hold it.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

import java.math.BigDecimal

internal object KubikmeterIndexOf : kotlin.Function1<RecordFieldConverter<ImportAK.Record,
    java.math.BigDecimal>, Int> {
  override fun invoke(it: RecordFieldConverter<ImportAK.Record, BigDecimal>) =
      ImportAK.Fields.V3.fields.indexOf(it)
}
