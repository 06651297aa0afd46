/*
 * Returns where a Boolean converter sits in Auftraege.Fields.V4.fields, or -1 when indexOf finds
 * no equal entry.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object StellplatzGesetztIndexOf :
    (RecordFieldConverter<Auftraege.Record, Boolean>) -> Int {
    override fun invoke(converter: RecordFieldConverter<Auftraege.Record, Boolean>): Int =
        Auftraege.Fields.V4.fields.indexOf(converter)
}
