/*
 * Returns the entladeStelle Int of a given ImportAK Record without modifying the Record.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Record

internal object V5EntladeStelleGetter : (Record) -> Int {
	override fun invoke(r: Record): Int {
		return r.entladeStelle
	}
}
