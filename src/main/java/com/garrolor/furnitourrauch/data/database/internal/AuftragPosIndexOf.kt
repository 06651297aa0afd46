package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

// Position of the converter within the V1 field list
internal object AuftragPosIndexOf : (RecordFieldConverter<Teile.Record, Int>) -> Int {
    override fun invoke(it: RecordFieldConverter<Teile.Record, Int>): Int {
        // indexOf compares by equals and returns -1 when this converter is not in the V1 list, so
        // check before indexing.
        return Teile.Fields.V1.fields.indexOf(it)
    }
}
