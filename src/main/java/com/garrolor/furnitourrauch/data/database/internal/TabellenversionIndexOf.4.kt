/*
 * Finds the Int converter's position in Touren.Fields.V3.fields with indexOf, and returns -1 when
 * it is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object TourenV3TabellenversionIndexOf : ((RecordFieldConverter<Touren.Record, Int>) -> Int) by ({
  Touren.Fields.V3.fields.indexOf(it)
})
