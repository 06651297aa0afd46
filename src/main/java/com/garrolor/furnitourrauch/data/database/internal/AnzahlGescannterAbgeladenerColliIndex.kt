/*
 * Returns the position of the given String converter in Auftraege.Fields.V5.fields, or -1 from
 * indexOf when that list does not contain it.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal val AnzahlGescannterAbgeladenerColliIndex: (RecordFieldConverter<Auftraege.Record, String>) -> Int = { it ->
    Auftraege.Fields.V5.fields.indexOf(it)
}
