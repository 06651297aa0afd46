/*
 * Finds where a given Int field converter sits in the Entladestellen V5 field sequence, by running
 * indexOf over that sequence with the converter.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object EntladestellenV5AuftraegeIndexOf : (RecordFieldConverter<Entladestellen.Record, Int>) -> Int {
    override fun invoke(it: RecordFieldConverter<Entladestellen.Record, Int>): Int {
        return Entladestellen.Fields.V5.fields.indexOf(it)
    }
}
