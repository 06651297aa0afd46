/*
 * Finds the converter's position in Touren.Fields.V3.fields, and returns -1 if it is not in the
 * list.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object PtvIdIndexOf : ((RecordFieldConverter<Touren.Record, String>) -> Int) by ({
  Touren.Fields.V3.fields.indexOf(it)
})
