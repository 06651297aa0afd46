/*
 * Locates a String field converter in the Entladestellen V1 field list by equality and returns its
 * index, or -1.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal data object StandzeitUrsacheFieldIndex : (RecordFieldConverter<Entladestellen.Record, String>) -> Int {
    override fun invoke(f: RecordFieldConverter<Entladestellen.Record, String>): Int {
        return Entladestellen.Fields.V1.fields.indexOf(f)
    }
}
