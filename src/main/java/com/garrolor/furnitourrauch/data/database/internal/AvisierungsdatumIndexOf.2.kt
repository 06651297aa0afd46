/*
 * Finds where a given Instant field converter sits in the Entladestellen V5 field sequence, by
 * running indexOf over that sequence with the converter passed in.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import org.threeten.bp.Instant

internal object EntladestellenV5AvisierungsdatumIndexOf : (RecordFieldConverter<Entladestellen.Record, Instant>) -> Int {
    override fun invoke(it: RecordFieldConverter<Entladestellen.Record, Instant>): Int {
        return Entladestellen.Fields.V5.fields.indexOf(it)
    }
}
