/*
 * Finds an Instant converter's position in the V3 CE field list by indexOf; list order decides it,
 * -1 if absent.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record
import org.threeten.bp.Instant

internal object V3CEAusgewaehltAmIndex : (RecordFieldConverter<Record, Instant>) -> Int by { Auftraege.Fields.V3.CE.fields.indexOf(it) }
