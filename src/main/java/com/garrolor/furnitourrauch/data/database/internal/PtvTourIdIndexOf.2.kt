/*
 * Finds the zero-based position of a String field converter in Auftraege.Fields.V5.fields, where
 * List.indexOf returns the first equal entry, or -1 when the converter is absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal data object AuftraegeV5PtvTourIdIndexOf :
    (RecordFieldConverter<Auftraege.Record, String>) -> Int {
    override fun invoke(
        element: RecordFieldConverter<Auftraege.Record, String>
    ): Int {
        return Auftraege.Fields.V5.fields.indexOf(element)
    }
}
