/*
 * Finds where a teile converter sits in the V2 field list, comparing by equality; returns -1 when
 * it is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object V2TeileIndexOf : (RecordFieldConverter<Entladestellen.Record, Int>) -> Int {
    override fun invoke(
        id: RecordFieldConverter<Entladestellen.Record, Int>
    ) =  Entladestellen.Fields.V2.fields.indexOf(id)
}
