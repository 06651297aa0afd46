/*
 * Maps a UUID field converter to its zero-based position in Auftraege.Fields.V1.fields through
 * indexOf, giving -1 when it is not listed.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

import java.util.UUID

internal data object IdIndex : (RecordFieldConverter<Auftraege.Record, UUID>) -> Int {
    override fun invoke(value: RecordFieldConverter<Auftraege.Record, UUID>) = Auftraege.Fields.V1.fields.indexOf(value)
}
