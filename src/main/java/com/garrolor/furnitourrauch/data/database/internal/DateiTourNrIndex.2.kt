/*
 * Finds the converter's index within the V6 Entladestellen fields by equality, and an absent
 * converter yields -1.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object EntladestellenV6DateiTourNrIndex : (RecordFieldConverter<Entladestellen.Record,String>) -> Int {
    override fun invoke(it: RecordFieldConverter<Entladestellen.Record, String>): Int {
        return Entladestellen.Fields.V6.fields.indexOf(it)
    }
}
