/*
 * Finds where a String field converter sits in the V5 field list by equality, giving -1 when
 * absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object TeileV5LadefolgeIndex : (RecordFieldConverter<Teile.Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<Teile.Record, String>) =
        Teile.Fields.V5.fields.indexOf(it)
}
