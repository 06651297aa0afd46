/*
 * Assigns an Int to the entladeStellePrio property of a Record, overwriting its earlier value.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Record

internal object V5EntladeStellePrioSetter : (Record, Int) -> Unit {
	override fun invoke(r: Record, value: Int) {
		r.entladeStellePrio = value
	}
}
