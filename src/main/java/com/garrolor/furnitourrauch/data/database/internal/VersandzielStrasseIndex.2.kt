package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

/**
 * Index within V4 fields via indexOf; the first match wins, and -1 means not listed.
 */
internal object AuftraegeV4VersandzielStrasseIndex : (RecordFieldConverter<Auftraege.Record, String>) -> Int by
	{ Auftraege.Fields.V4.fields.indexOf(it) }
