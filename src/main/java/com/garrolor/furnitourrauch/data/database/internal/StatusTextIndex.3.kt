/*
 * Finds where a string converter sits in the V1 field list, returning -1 if absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object TeileV1StatusTextIndex : (RecordFieldConverter<Teile.Record, String>) -> Int by { Teile.Fields.V1.fields.indexOf(it) }
