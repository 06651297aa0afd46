package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

// Position of the converter within the V1 field list
internal object TeileV1DateiTourNrIndexOf : (RecordFieldConverter<Teile.Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<Teile.Record, String>): Int {
        // Returns -1 when the converter is absent; equality decides the match, not the type.
        return Teile.Fields.V1.fields.indexOf(it)
    }
}
