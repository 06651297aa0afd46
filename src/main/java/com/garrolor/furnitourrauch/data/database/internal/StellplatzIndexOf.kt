/*
 * Gives the index of a String converter in the V4 field list; -1 means indexOf found no equal
 * entry.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object StellplatzIndexOf : (RecordFieldConverter<Auftraege.Record, String>) -> Int {
    override fun invoke(converter: RecordFieldConverter<Auftraege.Record, String>): Int =
        Auftraege.Fields.V4.fields.indexOf(converter)
}
