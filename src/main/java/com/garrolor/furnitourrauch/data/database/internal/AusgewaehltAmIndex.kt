/*
 * Returns the index of the Instant-typed converter within Auftraege.Fields.V5.fields, or -1 from
 * indexOf when it is not listed there.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import org.threeten.bp.Instant

internal val AusgewaehltAmIndex: (RecordFieldConverter<Auftraege.Record, Instant>) -> Int = { it ->
    Auftraege.Fields.V5.fields.indexOf(it)
}
