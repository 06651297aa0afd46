/*
 * Finds a String converter's index among the Auftraege V1 fields, or -1 when absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object EmailFieldIndex : (RecordFieldConverter<Auftraege.Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<Auftraege.Record, String>) =
        Auftraege.Fields.V1.fields.indexOf(it)
}
