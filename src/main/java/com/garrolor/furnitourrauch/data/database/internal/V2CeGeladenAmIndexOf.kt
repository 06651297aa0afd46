/*
 * Looks up where an Instant converter sits in the V2 CE field list; -1 means it is not listed.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import org.threeten.bp.Instant

internal object V2CeGeladenAmIndexOf: (RecordFieldConverter<Touren.Record, Instant>) -> Int {
    override fun invoke(other: RecordFieldConverter<Touren.Record, Instant>) =
        Touren.Fields.V2.CE.fields.indexOf(other)
}
