/*
 * Finds where an Instant field converter sits in the V4 field list of Auftraege records, returning
 * -1 when it is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import org.threeten.bp.Instant

internal object AuftraegeV4AusgewaehltAmFieldIndex : (RecordFieldConverter<Auftraege.Record, Instant>) -> Int {
    override fun invoke(f: RecordFieldConverter<Auftraege.Record, Instant>): Int =
        Auftraege.Fields.V4.fields.indexOf(f)
}
