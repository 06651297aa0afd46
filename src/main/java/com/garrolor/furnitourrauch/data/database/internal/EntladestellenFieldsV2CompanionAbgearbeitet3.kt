package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

/**
 * The column position comes from the V2 field list, giving -1 when the converter is missing there.
 */
internal object EntladestellenFieldsV2CompanionAbgearbeitet3 : (RecordFieldConverter<Entladestellen.Record, Boolean>) -> Int {
    override fun invoke(it: RecordFieldConverter<Entladestellen.Record, Boolean>) = Entladestellen.Fields.V2.fields.indexOf(it)
}
