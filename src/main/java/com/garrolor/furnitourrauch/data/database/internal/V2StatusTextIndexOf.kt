/*
 * Finds where a status-text converter sits in the V2 field list, comparing by equality; returns -1
 * when it is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object V2StatusTextIndexOf : (RecordFieldConverter<Entladestellen.Record, String>) -> Int {
    override fun invoke(
        id: RecordFieldConverter<Entladestellen.Record, String>
    ) =  Entladestellen.Fields.V2.fields.indexOf(id)
}
