package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

// Position of the given field in the V5 field list
internal object TeileFieldsV5CompanionColliNummerierungZurLfdNrLadeliste3 : Function1<RecordFieldConverter<Teile.Record, String>, Int> {
  /**
   * Returns -1 when this converter is not in the list; matching uses equals, and the first match
   * wins.
   */
  public override operator fun invoke(converter: RecordFieldConverter<Teile.Record, String>):
      Int = Teile.Fields.V5.Companion.fields.indexOf(converter)
}
