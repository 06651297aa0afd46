/*
 * Returns the given converter's position in the V6 list ImportAK.Fields.V6.fields, found by
 * equality, or -1 when it is not listed.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object V6AnzColliDerLfdNLadelisteIndex : (RecordFieldConverter<ImportAK.Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<ImportAK.Record, String>) = ImportAK.Fields.V6.fields.indexOf(it)

}
