/*
 * Gives the position of a String converter in the V1 Teile field list, or -1 when it is not
 * listed.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object AnschlagIndex : (RecordFieldConverter<Teile.Record, String>) -> Int {
    override fun invoke(converter: RecordFieldConverter<Teile.Record, String>) =
        Teile.Fields.V1.fields.indexOf(converter)
}
