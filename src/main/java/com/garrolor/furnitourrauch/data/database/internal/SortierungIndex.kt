/*
 * Looks up a converter's position in the V1 field list by equality, yielding -1 if missing.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object SortierungIndex : (RecordFieldConverter<Teile.Record, String>) -> Int by { Teile.Fields.V1.fields.indexOf(it) }
