/*
 * Locates an Int field converter in the V4 field list of Auftraege records, returning -1 if it is
 * not there.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object AuftraegeV4EntladeStelleFieldIndex : (RecordFieldConverter<Auftraege.Record, Int>) -> Int {
    override fun invoke(f: RecordFieldConverter<Auftraege.Record, Int>): Int =
        Auftraege.Fields.V4.fields.indexOf(f)
}
