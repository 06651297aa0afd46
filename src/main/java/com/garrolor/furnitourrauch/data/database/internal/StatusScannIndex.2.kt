/*
 * Finds where a Teile.StatusScanns field converter appears in the V4 field list of Teile records,
 * returning -1 if it does not appear.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object TeileV4StatusScannIndex : (RecordFieldConverter<Teile.Record, Teile.StatusScanns>) -> Int {
    override fun invoke(it: RecordFieldConverter<Teile.Record, Teile.StatusScanns>) =
        Teile.Fields.V4.fields.indexOf(it)
}
