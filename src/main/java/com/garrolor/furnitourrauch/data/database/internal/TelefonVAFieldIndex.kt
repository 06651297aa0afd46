/*
 * Maps a String converter to its zero-based place among the V2 fields.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object TelefonVAFieldIndex : (
    RecordFieldConverter<Auftraege.Record, String>
) -> Int {
    override fun invoke(
        it: RecordFieldConverter<Auftraege.Record, String>
    ): Int {
        // A converter not present in the list gives -1.
        return Auftraege.Fields.V2.fields.indexOf(it)
    }
}
