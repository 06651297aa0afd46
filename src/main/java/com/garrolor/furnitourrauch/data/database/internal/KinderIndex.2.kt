/*
 * Finds where an Int field converter sits in the V5 field list, giving -1 when it is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object TeileV5KinderIndex : (RecordFieldConverter<Teile.Record, Int>) -> Int {
    override fun invoke(it: RecordFieldConverter<Teile.Record, Int>) =
        Teile.Fields.V5.fields.indexOf(it)
}
