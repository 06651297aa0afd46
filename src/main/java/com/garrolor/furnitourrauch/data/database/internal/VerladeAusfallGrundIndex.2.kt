/*
 * Finds the verladeAusfallGrund converter's position in the Teile V4 field list by equality,
 * returning the first match or -1.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object TeileV4VerladeAusfallGrundIndex : Function1<RecordFieldConverter<Teile.Record, String>, Int> {
    override fun invoke(it: RecordFieldConverter<Teile.Record, String>): Int =
        Teile.Fields.V4.fields.indexOf(it)
}
