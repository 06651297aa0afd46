/*
 * Finds where a UUID field converter sits in the V1 Teile field list; indexOf gives -1 if it is
 * absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import java.util.UUID

internal object AkIDIndex : (RecordFieldConverter<Teile.Record, UUID>) -> Int {
    override fun invoke(converter: RecordFieldConverter<Teile.Record, UUID>) =
        Teile.Fields.V1.fields.indexOf(converter)
}
