/*
 * Gives the position of an Int field converter in Auftraege.Fields.V5.fields, or -1 if that list
 * holds no equal converter.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal data object AuftraegeV5TabellenversionIndexOf :
    (RecordFieldConverter<Auftraege.Record, Int>) -> Int {
    override fun invoke(element: RecordFieldConverter<Auftraege.Record, Int>): Int {
        return Auftraege.Fields.V5.fields.indexOf(element)
    }
}
