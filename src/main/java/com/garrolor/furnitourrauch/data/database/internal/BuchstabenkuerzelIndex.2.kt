/*
 * Finds where the given string converter sits in Teile.Fields.V5.fields, comparing by equality,
 * and returns -1 when absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object TeileV5BuchstabenkuerzelIndex : Function1<RecordFieldConverter<Teile.Record, String>, Int> {
  override fun invoke(it: RecordFieldConverter<Teile.Record, String>): Int =
      Teile.Fields.V5.fields.indexOf(it)
}
