/*
 * Finds a string converter's position in the V1 field list, returning -1 if it is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object VaterNveBarcodeIndex : (RecordFieldConverter<Teile.Record, String>) -> Int by { Teile.Fields.V1.fields.indexOf(it) }
