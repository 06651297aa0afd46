/*
 * Gives a String converter's index in ImportAK's V4 field list, or -1 if the list lacks it.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object TelefonVAIndexer : (RecordFieldConverter<ImportAK.Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<ImportAK.Record, String>) = ImportAK.Fields.V4.fields.indexOf(it)
}
