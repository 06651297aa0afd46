/*
 * Finds an Instant converter's index in Touren.Fields.V2.Android.fields rather than the V1 list,
 * yielding -1 when absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import org.threeten.bp.Instant

internal object TourenFieldsV2AndroidCompanionGeladenAm3 : (RecordFieldConverter<Touren.Record, Instant>) -> Int {
    override fun invoke(it: RecordFieldConverter<Touren.Record, Instant>) = Touren.Fields.V2.Android.fields.indexOf(it)
}
