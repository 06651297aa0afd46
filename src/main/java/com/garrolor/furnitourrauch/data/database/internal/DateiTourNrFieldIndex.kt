/*
 * Finds where a String converter sits among the Auftraege V1 fields, returning -1 if missing.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object DateiTourNrFieldIndex : (RecordFieldConverter<Auftraege.Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<Auftraege.Record, String>) =
        Auftraege.Fields.V1.fields.indexOf(it)
}
