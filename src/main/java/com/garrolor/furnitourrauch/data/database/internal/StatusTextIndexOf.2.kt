/*
 * Returns where a String field converter appears in Auftraege.Fields.V5.fields, meaning the
 * position of the first equal entry, or -1 when there is none.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal data object AuftraegeV5StatusTextIndexOf :
    (RecordFieldConverter<Auftraege.Record, String>) -> Int {
    override fun invoke(
        element: RecordFieldConverter<Auftraege.Record, String>
    ): Int {
        return Auftraege.Fields.V5.fields.indexOf(element)
    }
}
