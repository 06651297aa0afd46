package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

/**
 * Finds this converter in V4 fields; the result is -1 if it is not present.
 */
internal object AuftraegeV4Wegbeschreibung2Index : (RecordFieldConverter<Auftraege.Record, String>) -> Int by
	{ Auftraege.Fields.V4.fields.indexOf(it) }
