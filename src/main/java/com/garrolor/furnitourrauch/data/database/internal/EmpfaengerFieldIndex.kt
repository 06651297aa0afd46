/*
 * Finds the position of a String converter in the Entladestellen V1 field list; indexOf yields -1
 * when the converter is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

internal object EmpfaengerFieldIndex : (RecordFieldConverter<Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<Record, String>): Int = Entladestellen.Fields.V1.fields.indexOf(it)
}
