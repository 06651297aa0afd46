package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

/**
 * Searches the V5 field list rather than V4; the result is -1 when the converter is absent.
 */
internal object AnzColliAbladestelleIndex : (RecordFieldConverter<Auftraege.Record, String>) -> Int by
	{ Auftraege.Fields.V5.fields.indexOf(it) }
