/*
 * Locates a String converter among the V3 CE fields by zero-based index.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object StellplatzIndex : (RecordFieldConverter<Auftraege.Record, String>) -> Int {
    /**
     * indexOf returns the first equal entry's position, or -1.
     */
    override fun invoke(it: RecordFieldConverter<Auftraege.Record, String>) =
        Auftraege.Fields.V3.CE.fields.indexOf(it)
}
