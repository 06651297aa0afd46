/*
 * Finds where a given Int field converter sits in the Entladestellen V4.CE field sequence, by
 * running indexOf over that sequence.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object TeileIndexOf : (RecordFieldConverter<Entladestellen.Record, Int>) -> Int {
    override fun invoke(it: RecordFieldConverter<Entladestellen.Record, Int>): Int {
        return Entladestellen.Fields.V4.CE.fields.indexOf(it)
    }
}
