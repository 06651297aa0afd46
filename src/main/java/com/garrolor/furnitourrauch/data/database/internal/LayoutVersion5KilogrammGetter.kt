/*
 * Reads the kilogramm amount of a record as a BigDecimal, for the version 5 layout of Auftraege.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record
import java.math.BigDecimal

internal object LayoutVersion5KilogrammGetter : (Record) -> BigDecimal {
    override fun invoke(r: Record): BigDecimal = r.kilogramm
}
