/*
 * Finds where a String field converter sits in the V1 Teile field list; indexOf gives -1 if it is
 * absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object TeileV1AuftragNrIndex : (RecordFieldConverter<Teile.Record, String>) -> Int {
    override fun invoke(converter: RecordFieldConverter<Teile.Record, String>) =
        Teile.Fields.V1.fields.indexOf(converter)
}
