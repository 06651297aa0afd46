/*
 * Finds the index of a string converter among the V2 CE fields, yielding -1 when it is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object V2CeUseFtpSettingIndexOf: (RecordFieldConverter<Touren.Record, String>) -> Int {
    override fun invoke(other: RecordFieldConverter<Touren.Record, String>) =
        Touren.Fields.V2.CE.fields.indexOf(other)
}
