/*
 * Finds a UUID converter's index among Teile.Fields.V4.fields, with the first equal entry winning
 * and -1 when the list lacks it.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import java.util.UUID

internal object TeileV4IdIndex : (RecordFieldConverter<Teile.Record, UUID>) -> Int {
    override fun invoke(it: RecordFieldConverter<Teile.Record, UUID>) =
        Teile.Fields.V4.fields.indexOf(it)
}
