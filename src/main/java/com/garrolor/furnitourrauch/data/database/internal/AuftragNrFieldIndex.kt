/*
 * Finds a String converter's index in the Auftraege V1 field list, or -1 if absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object AuftragNrFieldIndex : (RecordFieldConverter<Auftraege.Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<Auftraege.Record, String>) =
        Auftraege.Fields.V1.fields.indexOf(it)
}
