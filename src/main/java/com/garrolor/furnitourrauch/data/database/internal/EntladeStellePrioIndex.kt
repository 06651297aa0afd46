/*
 * Finds the index of an Int converter in Auftraege.Fields.V1.fields by equality, giving -1 if
 * nothing matches.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal data object EntladeStellePrioIndex : (RecordFieldConverter<Auftraege.Record, Int>) -> Int {
    override fun invoke(value: RecordFieldConverter<Auftraege.Record, Int>) = Auftraege.Fields.V1.fields.indexOf(value)
}
