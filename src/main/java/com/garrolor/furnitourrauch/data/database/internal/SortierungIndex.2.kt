/*
 * Gives the position of a string field converter within Teile.Fields.V4.fields, using
 * equality-based indexOf, so an unlisted converter yields -1.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object TeileV4SortierungIndex : (RecordFieldConverter<Teile.Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<Teile.Record, String>) =
        Teile.Fields.V4.fields.indexOf(it)
}
