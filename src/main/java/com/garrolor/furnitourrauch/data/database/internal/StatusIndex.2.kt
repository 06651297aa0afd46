/*
 * Gives the position of an Int field converter in the V6 field list of Entladestellen, or -1 if it
 * is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object EntladestellenV6StatusIndex : (RecordFieldConverter<Entladestellen.Record, Int>) -> Int {
    override fun invoke(field: RecordFieldConverter<Entladestellen.Record, Int>): Int =
        Entladestellen.Fields.V6.fields.indexOf(field)
}
