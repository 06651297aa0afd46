/*
 * Finds a converter's position within ImportAK.Fields.V5.fields through an equality-based lookup.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

object V5TelefonVAIndex : (RecordFieldConverter<ImportAK.Record, String>) -> Int {
    /**
     * Yields -1 when the converter is not in that list.
     */
    override fun invoke(it: RecordFieldConverter<ImportAK.Record, String>): Int =
        ImportAK.Fields.V5.fields.indexOf(it)

}
