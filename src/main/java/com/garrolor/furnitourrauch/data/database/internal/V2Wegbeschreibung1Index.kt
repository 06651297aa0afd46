/*
 * Finds a converter's column position by its index in the V2 field list, so reordering that list
 * shifts it; -1 if absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record

internal object V2Wegbeschreibung1Index : (RecordFieldConverter<Record, String>) -> Int by { Auftraege.Fields.V2.fields.indexOf(it) }
