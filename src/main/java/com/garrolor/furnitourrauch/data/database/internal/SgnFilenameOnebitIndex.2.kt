/*
 * Gives a String converter's index in the Entladestellen V6 field list by equality; a converter
 * not listed yields -1.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object EntladestellenV6SgnFilenameOnebitIndex  : (RecordFieldConverter<Entladestellen.Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<Entladestellen.Record, String>) = Entladestellen.Fields.V6.fields.indexOf(it)
}
