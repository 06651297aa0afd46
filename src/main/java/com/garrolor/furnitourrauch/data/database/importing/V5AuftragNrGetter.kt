/*
 * Returns the auftragNr String of a given ImportAK Record, leaving the Record unchanged.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Record

internal object V5AuftragNrGetter : (Record) -> String {
	override fun invoke(r: Record): String {
		return r.auftragNr
	}
}
