/*
 * Finds the position of a teile converter within the V4 field list.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object AuftraegeV4TeileIndex : (RecordFieldConverter<Auftraege.Record, Int>) -> Int {
    /**
     * The result is -1 when the converter is absent from the V4 fields, because the match uses
     * equality.
     */
    override fun invoke(it: RecordFieldConverter<Auftraege.Record, Int>) =
        Auftraege.Fields.V4.fields.indexOf(it)
}
