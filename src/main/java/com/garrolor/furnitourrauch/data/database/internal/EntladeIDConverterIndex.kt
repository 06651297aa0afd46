/*
 * Finds where a UUID converter sits in Fields.V3.CE.fields using indexOf, giving its zero-based
 * position, or -1 when no equal converter is listed.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Fields
import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record
import java.util.UUID

internal data object EntladeIDConverterIndex : (RecordFieldConverter<Record, UUID>) -> Int {
	override fun invoke(converter: RecordFieldConverter<Record, UUID>): Int {
		return Fields.V3.CE.fields.indexOf(converter)
	}
}
