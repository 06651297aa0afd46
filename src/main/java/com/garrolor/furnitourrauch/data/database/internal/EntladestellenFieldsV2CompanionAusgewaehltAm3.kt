/*
 * Looks up an Instant converter's index in the V2 field list, matching by equals as List.indexOf
 * does.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import org.threeten.bp.Instant

internal object EntladestellenFieldsV2CompanionAusgewaehltAm3 : (RecordFieldConverter<Entladestellen.Record, Instant>) -> Int {
    override fun invoke(it: RecordFieldConverter<Entladestellen.Record, Instant>) = Entladestellen.Fields.V2.fields.indexOf(it)
}
