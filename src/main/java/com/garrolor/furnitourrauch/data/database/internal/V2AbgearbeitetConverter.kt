/*
 * Returns the Boolean converter's index in Auftraege.Fields.V2.fields, found by equality lookup,
 * or -1 when absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object V2AbgearbeitetConverter : (RecordFieldConverter<Auftraege.Record, Boolean>) -> Int {
   override fun invoke(it: RecordFieldConverter<Auftraege.Record, Boolean>): Int =
      Auftraege.Fields.V2.fields.indexOf(it)
}
