/*
 * Gives the position of an Int converter within Teile.Fields.V5.fields, or -1 when it is not
 * there.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object TeileV5AuftragPosIndex : Function1<RecordFieldConverter<Teile.Record, Int>, Int> {
  override fun invoke(it: RecordFieldConverter<Teile.Record, Int>): Int =
      Teile.Fields.V5.fields.indexOf(it)
}
