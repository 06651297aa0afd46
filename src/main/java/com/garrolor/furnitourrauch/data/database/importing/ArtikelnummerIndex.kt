/*
 * Finds the given string converter's position in the V6 field list; a converter not in the list
 * gives -1.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

object ArtikelnummerIndex : (RecordFieldConverter<ImportPS.Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<ImportPS.Record, String>): Int {
        return ImportPS.Fields.V6.fields.indexOf(it)
    }
}
