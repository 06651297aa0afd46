/*
 * Looks up a String converter's index in the V2 Android Touren field list by equality, or -1 if
 * absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object TourenFieldsV2AndroidCompanionPtvId3 : (RecordFieldConverter<Touren.Record, String>) -> Int {
    override fun invoke(it: RecordFieldConverter<Touren.Record, String>) = Touren.Fields.V2.Android.fields.indexOf(it)
}
