/*
 * Gives the position of an Instant converter within Teile.Fields.V5.fields, matched by equality,
 * or -1 when the list holds no equal entry.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import org.threeten.bp.Instant

internal object TeileV5AusgewaehltAmIndex : Function1<RecordFieldConverter<Teile.Record, Instant>, Int> {
  override fun invoke(it: RecordFieldConverter<Teile.Record, Instant>): Int =
      Teile.Fields.V5.fields.indexOf(it)
}
