/*
 * Finds an Int-typed converter's position in ImportAK.Fields.V5.fields with indexOf, yielding the
 * first match, or -1 when it is absent.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Record

internal object V5EntladeStelleIndex : (RecordFieldConverter<Record, Int>) -> Int {
	override fun invoke(it: RecordFieldConverter<Record, Int>): Int {
		return ImportAK.Fields.V5.fields.indexOf(it)
	}
}
