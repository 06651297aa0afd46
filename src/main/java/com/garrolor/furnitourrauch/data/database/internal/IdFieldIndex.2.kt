/*
 * Finds where a UUID converter sits in the Entladestellen V1 field list; indexOf yields -1 when it
 * is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

import java.util.UUID

internal object EntladestellenV1IdFieldIndex : (RecordFieldConverter<Record, UUID>) -> Int {
    override fun invoke(it: RecordFieldConverter<Record, UUID>): Int = Entladestellen.Fields.V1.fields.indexOf(it)
}
