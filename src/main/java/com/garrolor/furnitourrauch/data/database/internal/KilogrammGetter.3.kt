/*
 * Returns the BigDecimal stored in the given Record's kilogramm property, without changing the
 * Record.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record
import java.math.BigDecimal

internal data object KilogrammGetter : (Record) -> BigDecimal {
    override fun invoke(r: Record): BigDecimal = r.kilogramm
}
