/*
 * Looks up where a String field converter sits in the V6 field list of Entladestellen; a result of
 * -1 means not found.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object EntladestellenV6StatusTextIndex : (RecordFieldConverter<Entladestellen.Record, String>) -> Int {
    override fun invoke(field: RecordFieldConverter<Entladestellen.Record, String>): Int =
        Entladestellen.Fields.V6.fields.indexOf(field)
}
