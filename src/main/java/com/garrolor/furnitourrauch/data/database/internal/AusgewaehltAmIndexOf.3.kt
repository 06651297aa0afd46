package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import org.threeten.bp.Instant

// Position of the converter within the V1 field list
internal object TeileV1AusgewaehltAmIndexOf : (RecordFieldConverter<Teile.Record, Instant>) -> Int {
    override fun invoke(it: RecordFieldConverter<Teile.Record, Instant>): Int {
        // Returns -1 when the converter is absent from V1; callers must handle that before
        // indexing.
        return Teile.Fields.V1.fields.indexOf(it)
    }
}
