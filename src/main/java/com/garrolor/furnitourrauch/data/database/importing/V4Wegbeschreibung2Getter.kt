/*
 * Returns the wegbeschreibung2 String of a given ImportAK Record, as an object that implements a
 * Kotlin function type.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Record

internal object V4Wegbeschreibung2Getter : (Record) -> String {
	override fun invoke(r: Record): String {
		return r.wegbeschreibung2
	}
}
