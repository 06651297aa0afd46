package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

/**
 * Position of the converter within V4 fields, or -1 when that list lacks it.
 */
internal object AuftraegeV4VersandzielPLZIndex : (RecordFieldConverter<Auftraege.Record, String>) -> Int by
	{ Auftraege.Fields.V4.fields.indexOf(it) }
