/*
 * Maps a String field converter to its position in the V4 field list of Auftraege records,
 * returning -1 when it is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object AuftraegeV4AuftragNrFieldIndex : (RecordFieldConverter<Auftraege.Record, String>) -> Int {
    override fun invoke(f: RecordFieldConverter<Auftraege.Record, String>): Int =
        Auftraege.Fields.V4.fields.indexOf(f)
}
