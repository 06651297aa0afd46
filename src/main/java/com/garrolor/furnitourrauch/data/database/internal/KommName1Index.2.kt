/*
 * Finds where a String converter sits in Auftraege.Fields.V2 fields using indexOf. indexOf matches
 * by equality and returns -1 when the converter is not listed.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object AuftraegeV2KommName1Index : (RecordFieldConverter<Auftraege.Record, String>) -> Int{
    override fun invoke(converter: RecordFieldConverter<Auftraege.Record, String>): Int
        = Auftraege.Fields.V2.Companion.fields.indexOf(converter)
}
