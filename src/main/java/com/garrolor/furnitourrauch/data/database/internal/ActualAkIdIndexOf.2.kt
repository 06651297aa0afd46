/*
 * Finds where a given UUID field converter sits in the Entladestellen V5 field sequence, by
 * running indexOf over that sequence with the converter.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import java.util.UUID

internal object EntladestellenV5ActualAkIdIndexOf : (RecordFieldConverter<Entladestellen.Record, UUID>) -> Int {
    override fun invoke(it: RecordFieldConverter<Entladestellen.Record, UUID>): Int {
        return Entladestellen.Fields.V5.fields.indexOf(it)
    }
}
