/*
 * Gives the position of a StatusScanns converter within the V1 field list, or -1 when the list
 * does not contain it.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object StatusScannIndex : (RecordFieldConverter<Teile.Record, Teile.StatusScanns>) -> Int by { Teile.Fields.V1.fields.indexOf(it) }
