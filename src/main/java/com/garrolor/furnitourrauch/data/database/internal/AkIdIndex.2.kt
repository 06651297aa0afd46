/*
 * Gives the converter's position in the Teile V4 field list by equality lookup, or -1 when it is
 * absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import java.util.UUID

internal object TeileV4AkIdIndex : (RecordFieldConverter<Teile.Record, UUID>) -> Int {
    override fun invoke(converter: RecordFieldConverter<Teile.Record, UUID>) =
        Teile.Fields.V4.fields.indexOf(converter)
}
