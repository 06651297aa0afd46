/*
 * Returns the index of a String field converter in the V5 field list, or -1 when no entry equals
 * it.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal data object TeileV5VaterNveBarcodeIndex : (RecordFieldConverter<Teile.Record, String>) -> Int {
    override fun invoke(converter: RecordFieldConverter<Teile.Record, String>) =
        Teile.Fields.V5.fields.indexOf(converter)
}
