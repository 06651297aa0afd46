/*
 * Looks up an Int converter's index within Teile.Fields.V4.fields, where the first equal entry
 * wins and -1 means none matched.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object TeileV4DateiZeileIndex : (RecordFieldConverter<Teile.Record, Int>) -> Int {
    override fun invoke(it: RecordFieldConverter<Teile.Record, Int>) =
        Teile.Fields.V4.fields.indexOf(it)
}
