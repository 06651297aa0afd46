/*
 * Looks up the position of a string field converter in Teile.Fields.V4.fields; an unlisted
 * converter yields -1 from indexOf.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object TeileV4StatusTextIndex : (RecordFieldConverter<Teile.Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<Teile.Record, String>) =
        Teile.Fields.V4.fields.indexOf(it)
}
