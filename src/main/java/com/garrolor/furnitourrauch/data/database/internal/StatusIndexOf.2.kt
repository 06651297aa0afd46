/*
 * Gives the zero-based position of an Int field converter within Auftraege.Fields.V5.fields, or -1
 * when that list contains no equal converter.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal data object AuftraegeV5StatusIndexOf : (RecordFieldConverter<Auftraege.Record, Int>) -> Int {
    override fun invoke(element: RecordFieldConverter<Auftraege.Record, Int>): Int {
        return Auftraege.Fields.V5.fields.indexOf(element)
    }
}
