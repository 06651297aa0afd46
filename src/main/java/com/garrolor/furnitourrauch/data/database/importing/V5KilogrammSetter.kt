/*
 * Assigns a java.math BigDecimal to the kilogramm property of a Record, replacing the value it
 * held before.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.data.database.importing.ImportAK.Record
import java.math.BigDecimal

internal object V5KilogrammSetter : (Record, BigDecimal) -> Unit {
	override fun invoke(r: Record, value: BigDecimal) {
		r.kilogramm = value
	}
}
