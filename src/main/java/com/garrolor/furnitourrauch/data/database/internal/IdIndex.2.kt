package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import java.util.UUID

// Position of the converter within the V4 field list
internal object AuftraegeV4IdIndex : (RecordFieldConverter<Auftraege.Record, UUID>) -> Int {
    /**
     * Matching uses equals against the V4 list; a converter not in that list gives -1.
     */
    override fun invoke(it: RecordFieldConverter<Auftraege.Record, UUID>): Int = Auftraege.Fields.V4.fields.indexOf(it)
}
