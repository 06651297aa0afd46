/*
 * Gives the index of an Int converter in the V1 field list, or -1 when it is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object EntladestellenFieldsV1CompanionTeile3 : (RecordFieldConverter<Entladestellen.Record, Int>) -> Int {
    override fun invoke(it: RecordFieldConverter<Entladestellen.Record, Int>) = Entladestellen.Fields.V1.fields.indexOf(it)
}
