/*
 * Returns a String converter's position in ImportAK.Fields.V4.fields via indexOf, so an absent
 * converter yields -1.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object TourNrFieldIndex : (RecordFieldConverter<ImportAK.Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<ImportAK.Record, String>): Int =
        ImportAK.Fields.V4.fields.indexOf(it)
}
