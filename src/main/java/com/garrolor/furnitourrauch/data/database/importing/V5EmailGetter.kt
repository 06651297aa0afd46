/*
 * Returns the email String held by a given ImportAK Record.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Record

internal object V5EmailGetter : (Record) -> String {
	override fun invoke(r: Record): String {
		return r.email
	}
}
