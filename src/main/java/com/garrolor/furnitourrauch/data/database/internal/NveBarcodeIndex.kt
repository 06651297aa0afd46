/*
 * Finds a converter's column position in the V1 field list, giving -1 when it is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object NveBarcodeIndex : (RecordFieldConverter<Teile.Record, String>) -> Int by { Teile.Fields.V1.fields.indexOf(it) }
