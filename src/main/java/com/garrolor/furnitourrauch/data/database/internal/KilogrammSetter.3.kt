/*
 * Assigns the given BigDecimal to the Record's kilogramm property, changing that same Record in
 * place.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record
import java.math.BigDecimal

internal data object KilogrammSetter : (Record, BigDecimal) -> Unit {

	override fun invoke(r: Record, v: BigDecimal) {
        r.kilogramm = v
    }
}
