/*
 * Finds the akID converter's position in the Teile V5 field list by equality, returning the first
 * match or -1 when it is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

import java.util.UUID

internal object TeileV5AkIdIndex : Function1<RecordFieldConverter<Teile.Record, UUID>, Int> {
    override fun invoke(it: RecordFieldConverter<Teile.Record, UUID>): Int =
        Teile.Fields.V5.fields.indexOf(it)
}
