/*
 * Locates an Int field converter in the V5 field list and returns its index, which is -1 when it
 * is not listed.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal data object TeileV5TabellenversionIndex : (RecordFieldConverter<Teile.Record, Int>) -> Int {
    override fun invoke(converter: RecordFieldConverter<Teile.Record, Int>) =
        Teile.Fields.V5.fields.indexOf(converter)
}
