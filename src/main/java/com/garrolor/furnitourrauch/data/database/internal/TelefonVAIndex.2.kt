/*
 * Finds the position of a telefonVA converter within the V4 field list.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object AuftraegeV4TelefonVAIndex : (RecordFieldConverter<Auftraege.Record, String>) -> Int {
    /**
     * The result is -1 when the converter is not among the V4 fields, because it is matched by
     * equality.
     */
    override fun invoke(it: RecordFieldConverter<Auftraege.Record, String>) =
        Auftraege.Fields.V4.fields.indexOf(it)
}
