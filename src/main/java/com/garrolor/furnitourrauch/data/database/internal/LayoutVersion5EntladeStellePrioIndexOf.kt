/*
 * Looks up the position of an Int converter in the version 5 Auftraege field list, so it depends
 * on that list's order.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record

internal object LayoutVersion5EntladeStellePrioIndexOf : (RecordFieldConverter<Record, Int>) -> Int {
    override fun invoke(c: RecordFieldConverter<Record, Int>): Int = Auftraege.Fields.V5.fields.indexOf(c)
}
