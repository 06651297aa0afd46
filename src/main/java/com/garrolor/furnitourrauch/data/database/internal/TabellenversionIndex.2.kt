/*
 * Gives an Int converter's position in the V1 field list, or -1 when the list does not hold that
 * converter.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object TeileV1TabellenversionIndex : (RecordFieldConverter<Teile.Record, Int>) -> Int by { Teile.Fields.V1.fields.indexOf(it) }
