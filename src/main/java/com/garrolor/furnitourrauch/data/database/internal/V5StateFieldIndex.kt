/*
 * Looks up the position of a VerarbeitungsStatus.Variable converter in
 * Entladestellen.Fields.V5.fields, matching by equals.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record
import com.garrolor.furnitourrauch.data.database.states.VerarbeitungsStatus

internal data object V5StateFieldIndex: (RecordFieldConverter<Record, VerarbeitungsStatus.Variable>)->Int {
	override fun invoke(fieldConverter: RecordFieldConverter<Record, VerarbeitungsStatus.Variable>): Int {
		// indexOf yields -1 when the converter is absent from the list.
		return Entladestellen.Fields.V5.fields.indexOf(fieldConverter)
	}

}
