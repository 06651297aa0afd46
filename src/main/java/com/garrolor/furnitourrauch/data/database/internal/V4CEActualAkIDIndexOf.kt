/*
 * Finds where a UUID converter sits in the V4 CE field list, comparing by equality; returns -1
 * when it is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import java.util.UUID

internal object V4CEActualAkIDIndexOf : (RecordFieldConverter<Entladestellen.Record, UUID>) -> Int {
    override fun invoke(
        id: RecordFieldConverter<Entladestellen.Record, UUID>
    ) =  Entladestellen.Fields.V4.CE.fields.indexOf(id)
}
