/*
 * Looks up a Boolean converter in the V4 CE field list rather than the V2 one; returns -1 when it
 * is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object V4CEAbgearbeitetIndexOf : (RecordFieldConverter<Entladestellen.Record, Boolean>) -> Int {
    override fun invoke(
        id: RecordFieldConverter<Entladestellen.Record, Boolean>
    ) =  Entladestellen.Fields.V4.CE.fields.indexOf(id)
}
