/*
 * Maps a converter for a VerarbeitungsStatus.Variable field to its position in
 * Auftraege.Fields.V4.fields; the equality-based indexOf returns -1 if no entry matches.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.states.VerarbeitungsStatus

internal object StateIndexOf : (RecordFieldConverter<Auftraege.Record, VerarbeitungsStatus.Variable>) -> Int {
    override fun invoke(converter: RecordFieldConverter<Auftraege.Record, VerarbeitungsStatus.Variable>): Int =
        Auftraege.Fields.V4.fields.indexOf(converter)
}
