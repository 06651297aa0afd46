/*
 * Finds the index of a UUID field converter in the V4 field list of Auftraege records by equality,
 * giving -1 when it is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import java.util.UUID

internal object AuftraegeV4EntladeIdFieldIndex : (RecordFieldConverter<Auftraege.Record, UUID>) -> Int {
    override fun invoke(f: RecordFieldConverter<Auftraege.Record, UUID>): Int =
        Auftraege.Fields.V4.fields.indexOf(f)
}
