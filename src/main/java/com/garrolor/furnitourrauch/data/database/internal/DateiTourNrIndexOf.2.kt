/*
 * Gives the position of a String field converter in the Entladestellen V5 field list, or -1 when
 * absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object EntladestellenV5DateiTourNrIndexOf :
    (RecordFieldConverter<Entladestellen.Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<Entladestellen.Record, String>) =
        Entladestellen.Fields.V5.fields.indexOf(it)

}
