package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

// Position of the converter within the V4 field list
internal object AuftraegeV4KundeNrIndex : (RecordFieldConverter<Auftraege.Record, Int>) -> Int {
    /**
     * The index follows V4 field order, so reordering that list changes this result; absent gives
     * -1.
     */
    override fun invoke(it: RecordFieldConverter<Auftraege.Record, Int>): Int = Auftraege.Fields.V4.fields.indexOf(it)
}
