/*
 * Gives a converter's position within the V2 field list through indexOf, so list order sets the
 * column; -1 if missing.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record

internal object V2Wegbeschreibung2Index : (RecordFieldConverter<Record, String>) -> Int by { Auftraege.Fields.V2.fields.indexOf(it) }
