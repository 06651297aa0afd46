/*
 * Finds an Int converter's position within ImportAK.Fields.V5.fields through an equality-based
 * lookup.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

object V5VersandzielNummerIndex : (RecordFieldConverter<ImportAK.Record, Int>) -> Int {
    /**
     * Yields -1 when the converter is not in that list.
     */
    override fun invoke(it: RecordFieldConverter<ImportAK.Record, Int>): Int =
        ImportAK.Fields.V5.fields.indexOf(it)

}
