/*
 * Gives a converter's position in ImportAK.Fields.V4.fields by calling indexOf: the first matching
 * position, or -1 when the converter is absent.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Record

internal object V4Wegbeschreibung2Index : (RecordFieldConverter<Record, String>) -> Int {
	override fun invoke(it: RecordFieldConverter<Record, String>): Int {
		return ImportAK.Fields.V4.fields.indexOf(it)
	}
}
