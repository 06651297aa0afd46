/*
 * Returns a string converter's position in ImportAK's V6 field list, found by equality through
 * indexOf; a converter not in that list yields -1.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object ImportAKV6AuftragNrIndex : Function1<RecordFieldConverter<ImportAK.Record, String>, Int> {
    override fun invoke(it: RecordFieldConverter<ImportAK.Record, String>): Int {
        return ImportAK.Fields.V6.fields.indexOf(it)
    }
}
