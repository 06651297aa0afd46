/*
 * Gives an Int converter's position in ImportAK's V4 field list, or -1 if it is missing.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object KundeNummerIndexer : (RecordFieldConverter<ImportAK.Record, Int>) -> Int {
    override fun invoke(it: RecordFieldConverter<ImportAK.Record, Int>) = ImportAK.Fields.V4.fields.indexOf(it)
}
