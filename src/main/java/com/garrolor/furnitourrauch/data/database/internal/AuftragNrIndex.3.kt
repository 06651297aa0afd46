/*
 * Gives the converter's position in the Teile V4 field list by equality lookup, or -1 when it is
 * absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object TeileV4AuftragNrIndex : (RecordFieldConverter<Teile.Record, String>) -> Int {
    override fun invoke(converter: RecordFieldConverter<Teile.Record, String>) =
        Teile.Fields.V4.fields.indexOf(converter)
}
