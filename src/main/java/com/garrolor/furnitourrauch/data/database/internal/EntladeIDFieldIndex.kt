/*
 * Finds a UUID converter's position in the Auftraege V1 field list, giving -1 when it is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import java.util.UUID

internal object EntladeIDFieldIndex : (RecordFieldConverter<Auftraege.Record, UUID>) -> Int {
    override fun invoke(it: RecordFieldConverter<Auftraege.Record, UUID>) =
        Auftraege.Fields.V1.fields.indexOf(it)
}
