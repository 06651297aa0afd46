/*
 * Maps a converter to its position in ImportAK.Fields.V5.fields using an equality-based lookup.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

object V5TelefonKDIndex : (RecordFieldConverter<ImportAK.Record, String>) -> Int {
    /**
     * Yields -1 when the converter is not in that list.
     */
    override fun invoke(it: RecordFieldConverter<ImportAK.Record, String>): Int =
        ImportAK.Fields.V5.fields.indexOf(it)

}
