/*
 * Returns the given converter's position in ImportAK.Fields.V5.fields, found by equality, or -1
 * when it is not listed.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object V5VersandzielStrasseIndex : (RecordFieldConverter<ImportAK.Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<ImportAK.Record, String>) = ImportAK.Fields.V5.fields.indexOf(it)

}
