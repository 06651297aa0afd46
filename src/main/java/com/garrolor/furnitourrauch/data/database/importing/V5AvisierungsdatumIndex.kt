/*
 * Looks up an Instant-typed converter in ImportAK.Fields.V5.fields with indexOf, returning its
 * first matching position, or -1 when the list does not contain it.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Record
import org.threeten.bp.Instant

internal object V5AvisierungsdatumIndex : (RecordFieldConverter<Record, Instant>) -> Int {
	override fun invoke(it: RecordFieldConverter<Record, Instant>): Int {
		return ImportAK.Fields.V5.fields.indexOf(it)
	}
}
