/*
 * Looks up the converter's position in Touren.Fields.V3.fields with indexOf, so any converter
 * absent from that list gets -1.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import org.threeten.bp.Instant

internal object GestartetAmIndexOf : ((RecordFieldConverter<Touren.Record, Instant>) -> Int) by ({
  Touren.Fields.V3.fields.indexOf(it)
})
