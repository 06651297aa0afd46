/*
 * Reports where an Int converter sits in the V4 CE field list, with -1 for a converter that is
 * missing.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object EntladestellenCeStatusIndex : (RecordFieldConverter<Entladestellen.Record, Int>) -> Int {
    override operator fun invoke(p1: RecordFieldConverter<Entladestellen.Record, Int>) =
        Entladestellen.Fields.V4.CE.fields.indexOf(p1)
}
