/*
 * Gives the position of an Int field converter in the Entladestellen V1 field list, or -1 when the
 * converter is not listed.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal data object StandzeitMinutenFieldIndex : (RecordFieldConverter<Entladestellen.Record, Int>) -> Int {
    override fun invoke(f: RecordFieldConverter<Entladestellen.Record, Int>): Int {
        return Entladestellen.Fields.V1.fields.indexOf(f)
    }
}
