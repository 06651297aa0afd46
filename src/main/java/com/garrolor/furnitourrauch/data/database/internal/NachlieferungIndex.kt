/*
 * Finds where a Boolean field converter sits in the V5 field list through indexOf, so the first
 * equal entry counts and a converter not in the list yields -1.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object NachlieferungIndex : (RecordFieldConverter<Entladestellen.Record, Boolean>) -> Int {
    override fun invoke(it: RecordFieldConverter<Entladestellen.Record, Boolean>): Int {
        return Entladestellen.Fields.V5.fields.indexOf(it)
    }
}
