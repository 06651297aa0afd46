package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

/**
 * Finds where a given Int field converter sits in the V4.CE field sequence of Entladestellen, not
 * V5, by running indexOf over that sequence.
 */
internal object EntladestellenV4CETabellenversionIndexOf : (RecordFieldConverter<Entladestellen.Record, Int>) -> Int {
    override fun invoke(it: RecordFieldConverter<Entladestellen.Record, Int>): Int {
        return Entladestellen.Fields.V4.CE.fields.indexOf(it)
    }
}
