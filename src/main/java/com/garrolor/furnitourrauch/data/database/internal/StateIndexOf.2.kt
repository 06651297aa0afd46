/*
 * Looks up where a VerarbeitungsStatus.Variable field converter sits in
 * Auftraege.Fields.V5.fields.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.states.VerarbeitungsStatus

internal data object AuftraegeV5StateIndexOf :
    (RecordFieldConverter<Auftraege.Record, VerarbeitungsStatus.Variable>) -> Int {
    override fun invoke(
        element: RecordFieldConverter<Auftraege.Record, VerarbeitungsStatus.Variable>
    ): Int {
        // List.indexOf compares by equals and returns the first match, or -1 if no equal converter
        // is listed.
        return Auftraege.Fields.V5.fields.indexOf(element)
    }
}
