/*
 * Same lookup for an Int-typed converter: its index in ImportAK.Fields.V4.fields, or -1 when no
 * equal converter appears there.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object VersandzielNummerFieldIndex :
    (RecordFieldConverter<ImportAK.Record, Int>) -> Int {
    override fun invoke(it: RecordFieldConverter<ImportAK.Record, Int>): Int =
        ImportAK.Fields.V4.fields.indexOf(it)
}
