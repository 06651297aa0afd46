/*
 * Looks up an Instant-valued converter in Entladestellen.Fields.V6.fields and returns its position
 * there, or -1 when it is missing.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record
import org.threeten.bp.Instant

internal data object V6AbschlussAmFieldIndex:(RecordFieldConverter<Record, Instant>)->Int {
	override fun invoke(fieldConverter: RecordFieldConverter<Record, Instant>): Int {
		return Entladestellen.Fields.V6.fields.indexOf(fieldConverter)
	}

}
