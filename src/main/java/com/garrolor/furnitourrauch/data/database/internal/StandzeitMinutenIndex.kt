/*
 * Finds an Int field converter's position among Entladestellen's V5 fields with indexOf, comparing
 * by equality; the result is -1 when the converter is not listed.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object StandzeitMinutenIndex : (RecordFieldConverter<Entladestellen.Record, Int>) -> Int {
    override fun invoke(it: RecordFieldConverter<Entladestellen.Record, Int>): Int {
        return Entladestellen.Fields.V5.fields.indexOf(it)
    }
}
