/*
 * Stores the given BigDecimal in the record's kilogramm property, overwriting whatever value that
 * property held before.
 */
package com.garrolor.furnitourrauch.data.database.internal

import java.math.BigDecimal

private object KilogrammSetter : (Auftraege.Record, BigDecimal) -> Unit {
    override fun invoke(r: Auftraege.Record, v: BigDecimal) {
        r.kilogramm = v
    }
}
