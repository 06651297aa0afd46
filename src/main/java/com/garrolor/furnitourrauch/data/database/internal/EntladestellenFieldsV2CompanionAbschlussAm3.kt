/*
 * Looks up where an Instant converter sits in the V2 field list, and that index serves as its
 * column position.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import org.threeten.bp.Instant

internal object EntladestellenFieldsV2CompanionAbschlussAm3 : (RecordFieldConverter<Entladestellen.Record, Instant>) -> Int {
    override fun invoke(it: RecordFieldConverter<Entladestellen.Record, Instant>) = Entladestellen.Fields.V2.fields.indexOf(it)
}
