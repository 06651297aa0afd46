/*
 * Finds the column position of an Int field converter by looking it up in the V1 field list of
 * Entladestellen.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object EntladestellenFieldsV1CompanionTabellenversion3 : (RecordFieldConverter<Entladestellen.Record, Int>) -> Int {
    override fun invoke(it: RecordFieldConverter<Entladestellen.Record, Int>) = Entladestellen.Fields.V1.fields.indexOf(it)
}
