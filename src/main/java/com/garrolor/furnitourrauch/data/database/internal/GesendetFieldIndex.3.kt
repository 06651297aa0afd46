/*
 * Finds the index of a Boolean-typed gesendet converter in the Fields.V4.CE field list of
 * Entladestellen records.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Fields
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

internal object EntladestellenV4CEGesendetFieldIndex : (RecordFieldConverter<Record, Boolean>) -> Int {
    /**
     * Yields -1 if that list lacks the converter.
     */
    override fun invoke(it: RecordFieldConverter<Record, Boolean>) = Fields.V4.CE.fields.indexOf(it)
}
