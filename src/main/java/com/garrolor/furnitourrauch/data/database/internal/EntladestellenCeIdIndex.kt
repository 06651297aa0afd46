/*
 * Returns the position of a UUID field converter within the Entladestellen V4 CE field list, or -1
 * when the list does not contain it.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import java.util.UUID

internal object EntladestellenCeIdIndex : (RecordFieldConverter<Entladestellen.Record, UUID>) -> Int {
    override operator fun invoke(p1: RecordFieldConverter<Entladestellen.Record, UUID>) =
        Entladestellen.Fields.V4.CE.fields.indexOf(p1)
}
