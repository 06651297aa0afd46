/*
 * Finds the index of a String converter within the V2 field list.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object TelefonKDFieldIndex : (
    RecordFieldConverter<Auftraege.Record, String>
) -> Int {
    override fun invoke(
        it: RecordFieldConverter<Auftraege.Record, String>
    ): Int {
        // Gives -1 when no entry in the list equals the converter.
        return Auftraege.Fields.V2.fields.indexOf(it)
    }
}
