/*
 * Finds where a Boolean field converter sits in the V1 Teile field list; indexOf gives -1 if it is
 * absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object AbgearbeitetIndex : (RecordFieldConverter<Teile.Record, Boolean>) -> Int {
    override fun invoke(converter: RecordFieldConverter<Teile.Record, Boolean>) =
        Teile.Fields.V1.fields.indexOf(converter)
}
