/*
 * Finds the index of a String-typed empfaenger converter in the Fields.V4.CE field list of
 * Entladestellen records.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Fields
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

internal object EntladestellenV4CEEmpfaengerFieldIndex : (RecordFieldConverter<Record, String>) -> Int {
    /**
     * Returns -1 when the converter is not in the list.
     */
    override fun invoke(it: RecordFieldConverter<Record, String>) = Fields.V4.CE.fields.indexOf(it)
}
