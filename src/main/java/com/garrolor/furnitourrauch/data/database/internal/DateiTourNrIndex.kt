/*
 * Gives the index of the converter inside Auftraege.Fields.V5.fields, where indexOf returns -1 for
 * an unlisted converter.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal val DateiTourNrIndex: (RecordFieldConverter<Auftraege.Record, String>) -> Int = { it ->
    Auftraege.Fields.V5.fields.indexOf(it)
}
