/*
 * Computes the index of an Int field converter in the V6 field list of Entladestellen; indexOf
 * gives -1 when no entry matches.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object EntladestellenV6TeileIndex : (RecordFieldConverter<Entladestellen.Record, Int>) -> Int {
    override fun invoke(field: RecordFieldConverter<Entladestellen.Record, Int>): Int =
        Entladestellen.Fields.V6.fields.indexOf(field)
}
