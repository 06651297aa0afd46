/*
 * Finds the position of an Instant converter in the Entladestellen V1 field list by equality
 * lookup; indexOf yields -1 when absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

import org.threeten.bp.Instant

internal object GesendetAmFieldIndex : (RecordFieldConverter<Record, Instant>) -> Int {
    override fun invoke(it: RecordFieldConverter<Record, Instant>): Int = Entladestellen.Fields.V1.fields.indexOf(it)
}
