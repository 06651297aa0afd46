/*
 * Finds the position of the given String converter in Auftraege.Fields.V5.fields; a missing
 * converter yields -1.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal val BuchstabenkuerzelIndex: (RecordFieldConverter<Auftraege.Record, String>) -> Int = { it ->
    Auftraege.Fields.V5.fields.indexOf(it)
}
