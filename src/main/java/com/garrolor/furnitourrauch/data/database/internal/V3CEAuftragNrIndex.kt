/*
 * Finds a String converter's position in the V3 CE field list by indexOf; list order decides it,
 * -1 if absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record

internal object V3CEAuftragNrIndex : (RecordFieldConverter<Record, String>) -> Int by { Auftraege.Fields.V3.CE.fields.indexOf(it) }
