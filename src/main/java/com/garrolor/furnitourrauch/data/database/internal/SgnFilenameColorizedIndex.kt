/*
 * Returns the position of a String field converter within Entladestellen's V5 fields via indexOf,
 * taking the first equal entry, or -1 if it is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object SgnFilenameColorizedIndex : (RecordFieldConverter<Entladestellen.Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<Entladestellen.Record, String>): Int {
        return Entladestellen.Fields.V5.fields.indexOf(it)
    }
}
