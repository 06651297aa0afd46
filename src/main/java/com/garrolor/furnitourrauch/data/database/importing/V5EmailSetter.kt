/*
 * Writes a String into the email property of a Record, replacing its prior value.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Record

internal object V5EmailSetter : (Record, String) -> Unit {
	override fun invoke(r: Record, value: String) {
		r.email = value
	}
}
