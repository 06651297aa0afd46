/*
 * Finds where a status converter sits in the V2 field list, comparing by equality; returns -1 when
 * the list does not contain it.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object V2StatusIndexOf : (RecordFieldConverter<Entladestellen.Record, Int>) -> Int {
    override fun invoke(
        id: RecordFieldConverter<Entladestellen.Record, Int>
    ) =  Entladestellen.Fields.V2.fields.indexOf(id)
}
