/*
 * Maps an Int converter to its index in the V1 field list, or -1 when it is unlisted.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object TeileV1StatusIndex : (RecordFieldConverter<Teile.Record, Int>) -> Int by { Teile.Fields.V1.fields.indexOf(it) }
