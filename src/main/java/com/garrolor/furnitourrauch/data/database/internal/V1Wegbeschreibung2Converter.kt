/*
 * Returns the converter's index in Auftraege.Fields.V1.fields, found by equality lookup, or -1
 * when it isn't listed.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object V1Wegbeschreibung2Converter : (RecordFieldConverter<Auftraege.Record, String>) -> Int {
   override fun invoke(it: RecordFieldConverter<Auftraege.Record, String>): Int =
      Auftraege.Fields.V1.fields.indexOf(it)
}
