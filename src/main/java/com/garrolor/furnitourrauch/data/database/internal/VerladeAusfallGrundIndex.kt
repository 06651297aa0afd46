/*
 * Gives the converter's position in the Teile V1 field list, not V4, or -1 when it is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object VerladeAusfallGrundIndex : (RecordFieldConverter<Teile.Record, String>) -> Int {
    override fun invoke(converter: RecordFieldConverter<Teile.Record, String>) =
        Teile.Fields.V1.fields.indexOf(converter)
}
