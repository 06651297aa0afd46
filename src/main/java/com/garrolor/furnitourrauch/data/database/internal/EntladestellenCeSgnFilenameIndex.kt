/*
 * Looks up a String converter's position in the V4 CE field list by equality, returning -1 when it
 * is not listed.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object EntladestellenCeSgnFilenameIndex : (RecordFieldConverter<Entladestellen.Record, String>) -> Int {
    override operator fun invoke(p1: RecordFieldConverter<Entladestellen.Record, String>) =
        Entladestellen.Fields.V4.CE.fields.indexOf(p1)
}
