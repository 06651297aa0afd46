/*
 * Gives the position of an Int converter in the V2 field list, not V1 as the teile lookup uses.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object EntladestellenFieldsV2CompanionAuftraege3 : (RecordFieldConverter<Entladestellen.Record, Int>) -> Int {
    override fun invoke(it: RecordFieldConverter<Entladestellen.Record, Int>) = Entladestellen.Fields.V2.fields.indexOf(it)
}
