/*
 * Returns the kommName1 String of a given ImportAK Record when invoked as a function.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Record

internal object V5KommName1Getter : (Record) -> String {
	override fun invoke(r: Record): String {
		return r.kommName1
	}
}
