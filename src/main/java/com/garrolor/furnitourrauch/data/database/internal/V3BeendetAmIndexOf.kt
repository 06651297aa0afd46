/*
 * Looks up an Instant converter's index in the V3 field list rather than the V2 CE one, giving -1
 * when missing.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import org.threeten.bp.Instant

internal object V3BeendetAmIndexOf: (RecordFieldConverter<Touren.Record, Instant>) -> Int {
    override fun invoke(other: RecordFieldConverter<Touren.Record, Instant>) =
        Touren.Fields.V3.fields.indexOf(other)
}
