/*
 * Looks up where the given converter sits in Auftraege.Fields.V5.fields; indexOf gives -1 if it is
 * absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal val AuftragNrIndex: (RecordFieldConverter<Auftraege.Record, String>) -> Int = { it ->
    Auftraege.Fields.V5.fields.indexOf(it)
}
