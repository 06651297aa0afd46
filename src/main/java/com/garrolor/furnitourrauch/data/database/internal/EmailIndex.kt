/*
 * Finds the converter's position in Auftraege.Fields.V5.fields; indexOf gives -1 when that list
 * does not contain it.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal val EmailIndex: (RecordFieldConverter<Auftraege.Record, String>) -> Int = { it ->
    Auftraege.Fields.V5.fields.indexOf(it)
}
