/*
 * Finds where a String-valued record field converter sits in Entladestellen.Fields.V5.fields; the
 * result is -1 if it is not listed.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen.Record

internal data object V5StatusTextFieldIndex: (RecordFieldConverter<Record,String>)->Int {
	override fun invoke(fieldConverter: RecordFieldConverter<Record, String>): Int {
		return Entladestellen.Fields.V5.fields.indexOf(fieldConverter)
	}

}
