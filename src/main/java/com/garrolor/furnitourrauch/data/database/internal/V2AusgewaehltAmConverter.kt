/*
 * Returns the Instant converter's index in Auftraege.Fields.V2.fields, found by equality lookup,
 * or -1 when it isn't listed.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import org.threeten.bp.Instant

internal object V2AusgewaehltAmConverter : (RecordFieldConverter<Auftraege.Record, Instant>) -> Int {
   override fun invoke(it: RecordFieldConverter<Auftraege.Record, Instant>): Int =
      Auftraege.Fields.V2.fields.indexOf(it)
}
