/*
 * Finds the index of a UUID converter within the V2 field list, and List.indexOf gives -1 when it
 * is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import java.util.UUID

internal object EntladestellenFieldsV2CompanionActualAkID3 : (RecordFieldConverter<Entladestellen.Record, UUID>) -> Int {
    override fun invoke(it: RecordFieldConverter<Entladestellen.Record, UUID>) = Entladestellen.Fields.V2.fields.indexOf(it)
}
