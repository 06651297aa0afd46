/*
 * Finds a UUID converter's position in Auftraege.Fields.V2.fields through indexOf, which yields -1
 * when that converter is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import java.util.UUID

internal object AuftraegeV2EntladeIDFieldIndex : (RecordFieldConverter<Auftraege.Record, UUID>) -> Int {
    override fun invoke(it: RecordFieldConverter<Auftraege.Record, UUID>) =
        Auftraege.Fields.V2.fields.indexOf(it)
}
