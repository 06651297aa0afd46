/*
 * Gives the position of an Int field converter within ImportAK.Fields.V3.fields, or -1 when that
 * converter is not listed there.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object EntladeStelleIndex : (RecordFieldConverter<ImportAK.Record, Int>) -> Int {
    override fun invoke(it: RecordFieldConverter<ImportAK.Record, Int>): Int {
        return ImportAK.Fields.V3.fields.indexOf(it)
    }
}
