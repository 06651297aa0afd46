/*
 * Reports the zero-based position of a Boolean field converter in Auftraege.Fields.V5.fields,
 * using List.indexOf, which returns -1 if no equal converter is listed.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal data object AuftraegeV5StellplatzGesetztIndexOf :
    (RecordFieldConverter<Auftraege.Record, Boolean>) -> Int {
    override fun invoke(
        element: RecordFieldConverter<Auftraege.Record, Boolean>
    ): Int {
        return Auftraege.Fields.V5.fields.indexOf(element)
    }
}
