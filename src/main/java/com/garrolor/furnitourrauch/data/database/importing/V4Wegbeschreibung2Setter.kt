/*
 * Writes a String into the wegbeschreibung2 property of a Record, overwriting whatever value it
 * held before.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Record

internal object V4Wegbeschreibung2Setter : (Record, String) -> Unit {
	override fun invoke(r: Record, value: String) {
		r.wegbeschreibung2 = value
	}
}
