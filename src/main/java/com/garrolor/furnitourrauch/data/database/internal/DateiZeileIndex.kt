/*
 * Returns where the Int-typed converter appears in Auftraege.Fields.V5.fields, or -1 from indexOf
 * if absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal val DateiZeileIndex: (RecordFieldConverter<Auftraege.Record, Int>) -> Int = { it ->
    Auftraege.Fields.V5.fields.indexOf(it)
}
