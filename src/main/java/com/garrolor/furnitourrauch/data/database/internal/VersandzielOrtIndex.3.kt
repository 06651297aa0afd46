package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

/**
 * Looks up the converter's position in the V4 field list; indexOf returns -1 when it is absent.
 */
internal object AuftraegeV4VersandzielOrtIndex : (RecordFieldConverter<Auftraege.Record, String>) -> Int by
	{ Auftraege.Fields.V4.fields.indexOf(it) }
