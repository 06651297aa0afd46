/*
 * Looks up a Boolean converter's position in the V4 CE field list, returning -1 when the list
 * lacks it.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object EntladestellenCeNachlieferungIndex : (RecordFieldConverter<Entladestellen.Record, Boolean>) -> Int {
    override operator fun invoke(p1: RecordFieldConverter<Entladestellen.Record, Boolean>) =
        Entladestellen.Fields.V4.CE.fields.indexOf(p1)
}
