/*
 * Gives a converter's zero-based position in the V5 field order, found with indexOf.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter

internal object AbIndex : (RecordFieldConverter<Auftraege.Record, String>) -> Int by
	{ Auftraege.Fields.V5.fields.indexOf(it) }
