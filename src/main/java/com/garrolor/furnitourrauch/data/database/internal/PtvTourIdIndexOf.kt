/*
 * Gives the index of a String converter within the V4 field list, or -1 when indexOf finds no
 * equal entry.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object PtvTourIdIndexOf : (RecordFieldConverter<Auftraege.Record, String>) -> Int {
    override fun invoke(converter: RecordFieldConverter<Auftraege.Record, String>): Int =
        Auftraege.Fields.V4.fields.indexOf(converter)
}
