/*
 * Locates a BigDecimal-typed converter in ImportAK.Fields.V5.fields with indexOf, returning its
 * first matching position, or -1 when the list lacks it.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Record
import java.math.BigDecimal

internal object V5KilogrammIndex : (RecordFieldConverter<Record, BigDecimal>) -> Int {
	override fun invoke(it: RecordFieldConverter<Record, BigDecimal>): Int {
		return ImportAK.Fields.V5.fields.indexOf(it)
	}
}
