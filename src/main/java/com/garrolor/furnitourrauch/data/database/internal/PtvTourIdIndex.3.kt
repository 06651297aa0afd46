/*
 * Gives a String converter's index in the Entladestellen V6 field list by equality, or -1 if not
 * listed.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object EntladestellenV6PtvTourIdIndex  : (RecordFieldConverter<Entladestellen.Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<Entladestellen.Record, String>) = Entladestellen.Fields.V6.fields.indexOf(it)
}
