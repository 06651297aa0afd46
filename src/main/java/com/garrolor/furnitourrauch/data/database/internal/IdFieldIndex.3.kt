/*
 * Locates a UUID converter in the Entladestellen V2 field list and returns its index, with -1
 * meaning the converter is not listed.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import java.util.UUID

internal object EntladestellenV2IdFieldIndex : (RecordFieldConverter<Entladestellen.Record, UUID>) -> Int {
    override fun invoke(it: RecordFieldConverter<Entladestellen.Record, UUID>): Int {
        return Entladestellen.Fields.V2.Companion.fields.indexOf(it)
    }
}
