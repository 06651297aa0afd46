/*
 * Gives the position of a StatusScanns field converter within the V5 field list, or -1 when that
 * converter is not one of the V5 fields.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal data object TeileV5StatusScannIndex : (RecordFieldConverter<Teile.Record, Teile.StatusScanns>) -> Int {
    override fun invoke(converter: RecordFieldConverter<Teile.Record, Teile.StatusScanns>) =
        Teile.Fields.V5.fields.indexOf(converter)
}
