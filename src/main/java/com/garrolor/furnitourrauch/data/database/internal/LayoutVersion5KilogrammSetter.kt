/*
 * Stores the given BigDecimal as the record's kilogramm, replacing the earlier amount on that same
 * record.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.data.database.internal.Auftraege.Record
import java.math.BigDecimal

internal object LayoutVersion5KilogrammSetter : (Record, BigDecimal) -> Unit {
    override fun invoke(r: Record, v: BigDecimal) { r.kilogramm = v }
}
