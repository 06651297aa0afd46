/*
 * Maps a String field converter to its position in Auftraege.Fields.V3.CE.fields using indexOf,
 * which compares by equality and yields -1 when the converter is not in that list.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object AuftraegeV3CEVersandzielName2Index : (RecordFieldConverter<Auftraege.Record, String>) -> Int by
{ converter: RecordFieldConverter<Auftraege.Record, String> -> Auftraege.Fields.V3.CE.fields.indexOf(converter) }
