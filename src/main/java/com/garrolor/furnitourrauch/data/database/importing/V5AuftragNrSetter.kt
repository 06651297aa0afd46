/*
 * Stores a String into the auftragNr property of a Record, replacing its prior value.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Record

internal object V5AuftragNrSetter : (Record, String) -> Unit {
	override fun invoke(r: Record, value: String) {
		r.auftragNr = value
	}
}
