/*
 * Returns the kilogramm property of an ImportAK Record as a java.math BigDecimal.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Record
import java.math.BigDecimal

internal object V5KilogrammGetter : (Record) -> BigDecimal {
	override fun invoke(r: Record): BigDecimal {
		return r.kilogramm
	}
}
