/*
 * Returns the zero-based position of the given converter in Auftraege.Fields.V5.fields, matched by
 * equality, or -1 when it is not listed.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object AuftraegeV5Wegbeschreibung1Index : (RecordFieldConverter<Auftraege.Record, String>) -> Int {
    override fun invoke(converter: RecordFieldConverter<Auftraege.Record, String>): Int =
        Auftraege.Fields.V5.fields.indexOf(converter)
}
