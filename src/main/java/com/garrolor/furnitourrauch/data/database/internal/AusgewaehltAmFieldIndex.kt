/*
 * Finds an Instant converter's position in the Auftraege V1 field list; indexOf yields -1 when it
 * is not listed.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import org.threeten.bp.Instant

internal object AusgewaehltAmFieldIndex :
    (RecordFieldConverter<Auftraege.Record, Instant>) -> Int {
    override fun invoke(it: RecordFieldConverter<Auftraege.Record, Instant>) =
        Auftraege.Fields.V1.fields.indexOf(it)
}
