package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

// Position of the given field in the V5 field list
internal object TeileFieldsV5CompanionFlsStatus3 : Function1<RecordFieldConverter<Teile.Record, Int>, Int> {
  /**
   * Returns -1 when the converter is absent; reordering the V5 field list changes every returned
   * index.
   */
  public override operator fun invoke(converter: RecordFieldConverter<Teile.Record, Int>): Int =
      Teile.Fields.V5.Companion.fields.indexOf(converter)
}
