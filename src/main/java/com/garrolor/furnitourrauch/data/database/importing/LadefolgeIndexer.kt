/*
 * Finds where an Int converter sits in ImportAK's V4 field list, or -1 when it is not listed.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object LadefolgeIndexer : (RecordFieldConverter<ImportAK.Record, Int>) -> Int {
    override fun invoke(it: RecordFieldConverter<ImportAK.Record, Int>) = ImportAK.Fields.V4.fields.indexOf(it)
}
